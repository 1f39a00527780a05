package render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import app.state.StatefulViewModel

abstract class RenderScope : RememberObserver {

    private val javaClassKey = this::class.qualifiedName

    /**
     * Remember callbacks map to delegate lifecycle calls: remembered pauses, forgotten stops,
     * abandoned starts.
     */
    final override fun onRemembered() {
        delegate().onPause()
    }

    final override fun onForgotten() {
        delegate().onStop()
    }

    final override fun onAbandoned() {
        delegate().onStart()
    }

    @Composable
    abstract fun render()

    fun activate() {
        delegate().startLoading()
    }

    fun deactivate() {
        delegate().stopLoading()
    }

    /**
     * The Boolean state gates whether Render draws this scope's content.
     */
    open fun state(): State<Boolean> {
        return delegate().getLoadingState()
    }

    protected abstract fun delegate(): StatefulViewModel
}
