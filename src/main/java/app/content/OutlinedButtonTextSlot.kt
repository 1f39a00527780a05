/*
 * Draws outlined-button text in the theme's button style.
 */
package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.AppTheme

object OutlinedButtonTextSlot {

    @Composable
    fun renderOutlinedButtonText(outlinedButtonScope: RowScope) {
        Text(
            text = "Get a Free Month",
            style = AppTheme.typography.buttonStyle
        )
    }
}
