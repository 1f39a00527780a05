/*
 * Wraps the button label and padded caption renderers as lambdas for composable slot parameters.
 */
package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PromoButtonSlots {

    val buttonSlot: @Composable (RowScope.() -> Unit) = {
        ButtonTextSlot.renderButtonText(this)
    }

    val paddedTextSlot: @Composable () -> Unit = {
        PaddedTextSlot.renderPaddedText()
    }
}
