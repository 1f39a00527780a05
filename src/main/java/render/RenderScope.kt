/*
 * A base class for composable content backed by a StatefulViewModel. Remember callbacks, starting
 * and stopping loading, and the state used to gate rendering all go to the object that delegate()
 * returns.
 */
package render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import app.state.StatefulViewModel

abstract class RenderScope : RememberObserver {

    /**
     * This is null for anonymous or local subclasses, which have no qualified name.
     */
    private val javaClassKey = this::class.qualifiedName

    /**
     * Remember callbacks are handed on to the delegate, which starts and stops its loading on
     * them.
     */
    final override fun onRemembered() {
        delegate().onRemembered()
    }

    final override fun onForgotten() {
        delegate().onForgotten()
    }

    final override fun onAbandoned() {
        delegate().onAbandoned()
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
     * It is open so a subclass can gate rendering on another flag. By default, Render draws only
     * while the delegate's loadingState holds true.
     */
    open fun state(): State<Boolean> {
        return delegate().loadingState
    }

    /**
     * It is called on each callback instead of being cached, so it must return the same instance
     * each time, or startLoading and stopLoading would reach different objects.
     */
    protected abstract fun delegate(): StatefulViewModel
}
