/*
 * Composes a RenderScope. Entering composition starts the delegate's loading, leaving it stops the
 * loading, and render() is drawn only while state() is true.
 */
package render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult

@Composable
fun RenderScope.Render() {
    // The Unit key means activation runs once each time this enters composition, not on
    // recomposition.
    DisposableEffect(Unit) { registerEffect() }

    if (state().value) {
        render()
    }
}

private fun RenderScope.registerEffect(): DisposableEffectResult =
    RenderDisposable(
        renderScope = this
    ).also {
        activate()
    }
