package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.intent2.Action
import app.intent2.ComposeScreen
import app.intent2.Display
import app.intent2.Result
import app.intent2.StateViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for Fragments that display Compose UI content.
 */
abstract class ComposeFragment<
    I : Action,
    S : Display,
    C : Result,
    >(
    private val bindOnResume: Boolean = true,
    private val unbindOnPause: Boolean = true,
) : Fragment(), ComposeScreen<I, S> {

    // The view model that holds the screen's state and takes its intents.
    abstract val viewModel: StateViewModel<I, S>

    override fun getSession(): StateViewModel<I, S> = viewModel

    // Simple name of the concrete subclass.
    private val className = this::class.simpleName

    // Keep track of the current background resource set as background for this screen.
    private var currentBackgroundResId: Int? = null

    // Default background resource for the screen, taken over when its view is created.
    protected open val defaultBackgroundResId: Int? = null

    @Composable
    protected fun rememberThemeState(
        context: CoroutineContext = EmptyCoroutineContext,
    ) = getSession().getStates().filterNotNull().collectAsState(null, context)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Start from the screen's default background.
        currentBackgroundResId = defaultBackgroundResId

        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent { this@ComposeFragment.Content() }
    }

    // Compose content of the screen.
    @Composable abstract fun Content()

    /**
     * Updates the background resource of the screen, which is applied immediately. The resource is
     * applied again even if unchanged when [override] is set.
     */
    protected fun updateBackground(backgroundResId: Int?, override: Boolean = false) {
        // Skips reloading an unchanged drawable unless override forces it. A null id records the
        // change but leaves the current background in place.
        if (override || backgroundResId != currentBackgroundResId) {
            backgroundResId?.let {
                view?.run { ContextCompat.getDrawable(context, it)?.let { drawable -> background = drawable } }
            }
            currentBackgroundResId = backgroundResId
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Unbinds before the state is saved, because after this point the fragment may stop
        // without onPause being followed by onResume.
        getSession().stop()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the background that onCreateView set from the default, now that the view exists.
        updateBackground(currentBackgroundResId, true)

        // Binds here whatever bindOnResume is set to; onResume may bind again when that flag is
        // set.
        getSession().start()
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on resume so the background is present again after the fragment returns.
        updateBackground(currentBackgroundResId, true)

        if (bindOnResume) {
            getSession().start()
        }
    }

    override fun onPause() {
        if (unbindOnPause) {
            getSession().stop()
        }

        super.onPause()
    }

    override fun onDestroyView() {
        // Always unbinds when the view is destroyed, even if unbindOnPause is false.
        getSession().stop()
        super.onDestroyView()
    }
}
