/*
 * Wraps slot renderers as lambdas that callers can pass straight to composable slot parameters.
 */
package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object OutlinedButtonSlots {

    /**
     * Forwards its RowScope receiver as the argument.
     */
    val outlinedButtonSlot: @Composable (RowScope.() -> Unit) = {
        OutlinedButtonTextSlot.renderOutlinedButtonText(this)
    }

    val emptySlot: @Composable () -> Unit = {
        EmptySlot.renderNothing()
    }
}
