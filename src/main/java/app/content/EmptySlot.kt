/*
 * Provides a composable that emits nothing, for slots needing no content.
 */
package app.content

import androidx.compose.runtime.Composable

object EmptySlot {

    @Composable
    fun renderNothing() {
        // Intentionally empty
    }
}
