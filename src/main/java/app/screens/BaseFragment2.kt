/*
 * Gives every screen fragment the same wiring: the lifecycle hooks drive presenter visibility
 * through getScopedPresenter, and reboot calls are passed on to the hosting activity when it is a
 * RebootView. Subclasses opt in by overriding presenter, navigator or screenName, which the getter
 * methods and logScreenView read. analyticsProvider is lateinit, so it must be assigned before
 * onStart of a screen that has a name, or logging throws.
 */
package app.screens

import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsProvider
import analytics.trackScreen
import app.base.ScreenFragment
import app.coroutines.Dispatchers
import app.device3.TomahawkLocalSettings
import app.common.makeSnackbar
import app.common.withSnackbarAction
import app.dialog.FragmentHost
import app.flow.ViewHost
import app.intent.NavigationHandler
import app.logging.GlobalLogger
import app.presenter.ScopedPresenter
import app.res.StringRes
import app.util.fastLazy as lazyValue
import app.view.RebootView
import app.view.SnackbarView
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view-based screens with a presenter and a navigator: the presenter is shown while
 * the view is visible and hidden when it goes away, the home button goes back through the
 * navigator, and a screen view is logged on each start under [screenName].
 */
abstract class BaseFragment2 : ScreenFragment(), ViewHost, SnackbarView, FragmentHost, RebootView {
    /**
     * Null by default, so the lifecycle hooks make no presenter calls until a subclass supplies
     * one.
     */
    protected open val presenter: ScopedPresenter? = null
    lateinit var analyticsProvider: AnalyticsProvider

    /**
     * Read through resources, so it needs the fragment attached; showSnackbar is its only reader
     * here.
     */
    private val genericMessage: String by lazyValue { resources.getString(StringRes.genericSnackbarMessage) }

    override fun getResources2(): Resources = resources

    /**
     * Points at the latest snackbar made and is never cleared; a later showSnackbarWithOptions
     * call that has a view replaces it.
     */
    private var currentSnackbar: Snackbar? = null

    /**
     * Null by default, so the home button skips goBack and leaves only the superclass handling.
     */
    protected open val navigator: NavigationHandler? = null

    private fun logScreenView() {
        // Screens without a name are not tracked.
        val screen = screenName ?: return
        analyticsProvider.trackScreen(activity, screen)
    }

    /**
     * Any exception raised while building or showing the generic message is logged and swallowed,
     * so callers never see it.
     */
    override fun showSnackbar(onDismissed: (() -> Unit)?) {
        try {
            // Passes no action, colors or action text, so only the generic message shows, for the
            // long duration.
            showSnackbarWithOptions(genericMessage, SnackbarView.SnackbarDuration.LONG, null, null, null, null, onDismissed)
        } catch (e: Exception) {
            GlobalLogger.logError("Exception attempting to show generic snackbar message in BaseFragment.", e)
        }
    }

    /**
     * Active only while attached, resumed and not being removed; a paused or closing screen
     * reports false.
     */
    override fun isActive(): Boolean = isAdded and isResumed and !isRemoving

    /**
     * Returns the child fragment manager, so fragments added through it live inside this screen's
     * lifecycle, not the activity's.
     */
    fun getHostFragmentManager(): FragmentManager = childFragmentManager

    /**
     * Always true; subclasses turn off start logging by overriding shouldShowOnStart, not through
     * this field.
     */
    private val showMessageOnStart = true

    override fun showSnackbarWithOptions(
        message: String,
        length: SnackbarView.SnackbarDuration,
        action: (() -> Unit)?,
        actionResId: Int?,
        backgroundColor: Int?,
        actionTextColor: Int?,
        onDismissed: (() -> Unit)?
    ) {
        // Only one snackbar is tracked at a time, so any earlier one is dismissed before a new one
        // replaces the reference.
        currentSnackbar?.dismiss()
        // With no view yet, or after onDestroyView, nothing is shown and the current reference is
        // left as it was.
        val parentView = view ?: return
        // withSnackbarAction may give null, and then nothing is shown and currentSnackbar becomes
        // null.
        currentSnackbar = makeSnackbar(parentView, message, length, backgroundColor = backgroundColor)
            .withSnackbarAction(actionResId, action)
            ?.apply {
                backgroundColor?.let { view.setBackgroundColor(it) }
                actionTextColor?.let { setActionTextColor(it) }
                addCallback(DismissCallback(onDismissed))
                // Showing is posted to the view's queue rather than done inline, so the snackbar
                // appears after the current layout pass.
                parentView.post { showPostedSnackbar(this) }
            }
    }

    protected open val screenName: String? = null

    /**
     * Uses the fragment's lifecycle scope, not the view's, so coroutines launched here outlive
     * onDestroyView and end only when the fragment is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    protected open fun shouldShowOnStart(): Boolean = showMessageOnStart

    lateinit var dispatchers: Dispatchers
    /**
     * Lifecycle hooks go through these getters, so a subclass may override them instead of the
     * properties.
     */
    protected open fun getNavigationHandler(): NavigationHandler? = navigator
    protected open fun getScopedPresenter(): ScopedPresenter? = presenter
    /**
     * When the activity is not a RebootView, the call is dropped without notice.
     */
    override fun setFragment(fragment: Fragment) {
        (activity as? RebootView)?.setFragment(fragment)
    }

    /**
     * Reboot prompts are shown by the hosting activity, like [setFragment]; a call with no state
     * (after a settings screen loads or saves) has the activity check the stored reboot state again.
     */
    override fun showRebootSnackbar(
        setting: TomahawkLocalSettings.RebootStatus?,
        text: String?,
        action: (() -> Unit)?,
        plainTooltip: Int?,
        actionTooltip: Int?,
        longTooltip: Int?,
        restartTooltip: Int?
    ) {
        // A null in either parameter sends this screen to setFragment and returns, so the activity
        // only ever gets a non-null setting and text.
        if (setting == null || text == null) return setFragment(this)
        (activity as? RebootView)?.showRebootSnackbar(setting, text, action, plainTooltip, actionTooltip, longTooltip, restartTooltip)
    }

    override fun showRebootPrompt() {
        (activity as? RebootView)?.showRebootPrompt()
    }

    /**
     * Busy presenter state is hidden on destroy-view, pause and save-state, and shown again on
     * view-created and resume, keeping it paired with visibility.
     */
    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view still exists.
        getScopedPresenter()?.hideIfBusy()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Without a navigator, goBack is skipped; other item ids are not acted on here.
            android.R.id.home -> getNavigationHandler()?.goBack()
        }
        // Up navigation is handled as a side effect; the result still comes from the superclass,
        // so the item is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Hidden before super.onPause, mirroring onResume, which shows the presenter only after
        // super.onResume.
        getScopedPresenter()?.hideIfBusy()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getScopedPresenter()?.showIfIdle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getScopedPresenter()?.hideIfBusy()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Screen views are logged on every start, including returns from the background, unless a
        // subclass turns this off.
        if (shouldShowOnStart()) logScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getScopedPresenter()?.showIfIdle()
    }

    override fun dismissSnackbar() {
        // Does nothing before the first snackbar is made; afterwards it dismisses the latest one.
        this.currentSnackbar?.dismiss()
    }

    open fun onContentReady() = Unit

    private fun showPostedSnackbar(snackbar: Snackbar) {
        snackbar.show()
    }

    /**
     * Runs the optional callback after the standard dismissal handling, whatever the dismiss event
     * was.
     */
    class DismissCallback(private val onDismissed: (() -> Unit)?) : Snackbar.Callback() {

        /**
         * onDismissed takes no arguments, so the caller cannot tell which dismiss event ended the
         * snackbar.
         */
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            onDismissed?.invoke()
        }
    }
}
