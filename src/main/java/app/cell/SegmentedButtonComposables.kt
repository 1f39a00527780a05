/*
 * Holds a fixed composable row lambda that shows the current app string for a button label.
 */
package app.cell

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.strings.AppStrings

internal object SegmentedButtonComposables {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = AppStrings.current.buttonLabel)
    }
}
