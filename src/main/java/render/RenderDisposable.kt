/*
 * Returned from DisposableEffect, so Compose calls dispose when the effect leaves composition,
 * which stops the scope's loading.
 */
package render

import androidx.compose.runtime.DisposableEffectResult

class RenderDisposable(private val renderScope: RenderScope) : DisposableEffectResult {
    override fun dispose() {
        renderScope.deactivate()
    }
}
