/*
 * Draws a button label as one Text composable.
 */
package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringRes

object ButtonTextSlot {

    @Composable
    fun renderButtonText(buttonScope: RowScope) {
        // The label comes from a string resource, so it follows the current locale.
        Text(
            text = stringResource(StringRes.buttonLabel)
        )
    }
}
