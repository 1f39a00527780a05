package app.screens

import analytics.AnalyticsProvider
import analytics.trackScreen
import android.content.Context
import android.content.res.Resources
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.makeSnackbar
import app.common.withSnackbarAction
import dagger.android.HasAndroidInjector as InjectorHost
import app.dialog.FragmentHost
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import app.intent.NavigationHandler
import app.logging.GlobalLogger
import app.res.StringRes
import app.util.fastLazy as lazyValue
import app.device3.TomahawkLocalSettings
import app.view.RebootView
import app.view.SnackbarView.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import compose.ComposeFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Base implementation to access Dagger dependencies in [Fragment]s.
 */
abstract class BaseComposeFragment<State>(
    bindOnResume: Boolean = true,
    unbindOnPause: Boolean = true
) : ComposeFragment<State>(bindOnResume, unbindOnPause),
    InjectorHost, FragmentHost, RebootView {

    /**
     * The injector that provides dependencies to this [Fragment] and its children.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The [AnalyticsProvider] used to track screen views of this [Fragment].
     */
    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    /**
     * An optional [NavigationHandler] notified when the home button is selected; `null` by default.
     */
    protected open val navigator: NavigationHandler?
        get() {
            // Subclasses override this to handle the home button; by default it is ignored.
            return null
        }

    /**
     * The screen name tracked in [onStart]. When `null`, no screen view is tracked.
     */
    protected open val screenTag: String? = null

    /**
     * The message shown by the generic [showSnackbar].
     */
    private val genericSnackbarMessage: String by lazyValue {
        resources.getString(StringRes.generic_snackbar_message)
    }

    /**
     * The [Snackbar] instance currently displayed by this fragment, if any.
     */
    private var snackbar: Snackbar? = null

    /**
     * Whether a screen view is tracked in [onStart].
     */
    protected open val trackOnStart: Boolean = true

    /**
     * Whether this [Fragment] is added, resumed and not being removed.
     */
    override fun isActive(): Boolean {
        // All three checks are needed: a fragment that is being removed can still report added
        // and resumed.
        return isAdded and isResumed and !isRemoving
    }

    /**
     * The child [FragmentManager] of this [Fragment].
     */
    val hostFragmentManager: FragmentManager?
        get() {
            return childFragmentManager
        }

    /**
     * The [Resources] of this [Fragment].
     */
    override fun getResources2(): Resources {
        return resources
    }

    /**
     * Forwards the [Fragment] to the hosting activity if it is a [RebootView].
     *
     * @param fragment
     * the fragment to forward
     */
    override fun setFragment(fragment: Fragment) {
        // Ignored when the activity is null or is not a RebootView.
        val activity = getActivity()

        (activity as? RebootView)?.setFragment(fragment)
    }

    /** Reboot prompts are shown by the hosting activity, like [setFragment]. */
    override fun showRebootSnackbar(
        setting: TomahawkLocalSettings.RebootStatus?,
        text: String?,
        action: (() -> Unit)?,
        plainTooltip: Int?,
        actionTooltip: Int?,
        longTooltip: Int?,
        restartTooltip: Int?
    ) {
        (getActivity() as? RebootView)?.showRebootSnackbar(setting, text, action, plainTooltip, actionTooltip, longTooltip, restartTooltip)
    }

    override fun showRebootPrompt() {
        (getActivity() as? RebootView)?.showRebootPrompt()
    }


    /**
     * Injects the dependencies of this [Fragment] before it is attached.
     */
    override fun onAttach(context: Context) {
        // Injection has to come before super.onAttach so members are set before any lifecycle code
        // can use them.
        FragmentInjector.inject(this)

        super.onAttach(context)
    }

    /**
     * Handles the home button by notifying the [navigator], then defers to the default handling.
     *
     * @param item
     * the menu item that was selected
     *
     * @return
     * the result of the default handling
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The navigator is called first and the default handling still runs, so the home item
            // is never marked consumed here.
            android.R.id.home -> navigator?.goBack()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Tracks a screen view when [trackOnStart] is set.
     */
    override fun onStart() {
        super.onStart()

        // Subclasses that track screens on their own turn this off to avoid counting a view twice.
        if (trackOnStart) {
            trackScreen()
        }
    }

    /**
     * Tracks a screen view with [screenTag], if it is set.
     */
    private fun trackScreen() {
        screenTag?.let {
            analyticsProvider.trackScreen(getActivity(), it)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Shows a [Snackbar] with a generic message.
     *
     * @param action
     * Invoked when the [Snackbar] is dismissed.
     */
    override fun showSnackbar(action: (() -> Unit)?) {
        // Failures are logged and not thrown, so a snackbar problem never crashes the caller.
        try {
            showSnackbarWithOptions(
                genericSnackbarMessage, SnackbarDuration.LONG, null, null, null, null, action
            )
        } catch (e: Exception) {
            GlobalLogger.error("Exception attempting to show generic snackbar message in BaseFragment.", e)
        }
    }

    /**
     * Dismisses the current [Snackbar], if any, and shows a new one on this [Fragment]'s view.
     *
     * @param message
     * The message to display as a [Snackbar].
     * @param length
     * How long the [Snackbar] is shown.
     * @param action
     * The action added to the [Snackbar] together with [actionResId].
     * @param actionResId
     * Optional res to apply to action text, if an action is added.
     * @param backgroundColor
     * Optional background color.
     * @param actionTextColor
     * Optional color to apply to action text.
     * @param onDismissed
     * Invoked when the [Snackbar] is dismissed, if set.
     */
    override fun showSnackbarWithOptions(
        message: String,
        length: SnackbarDuration,
        action: (() -> Unit)?,
        actionResId: Int?,
        backgroundColor: Int?,
        actionTextColor: Int?,
        onDismissed: (() -> Unit)?
    ) {
        // dismiss the snackbar, if one is showing
        snackbar?.dismiss()
        // With no view (before onCreateView or after onDestroyView) nothing is shown, but any
        // previous snackbar has already been dismissed.
        val view = view ?: return

        this.snackbar = makeSnackbar(
            view = view,
            backgroundColor = backgroundColor,
            message = message,
            duration = length
        ).withSnackbarAction(actionResId, action)

        snackbar?.apply {
            backgroundColor?.let { this.view.setBackgroundColor(it) }
            // optionally apply actionTextColor to new snackbar
            actionTextColor?.let {
                this.setActionTextColor(it)
            }
            // if set, invoke the given callback on dismiss
            this.addCallback(
                SnackbarDismissCallback(
                    onDismissed
                )
            )
            // Showing is posted to the view's queue so it happens after the current layout pass.
            view.post { this.show() }
        }

    }

    override fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    /**
     * A simple [Snackbar.Callback] implementation that simply invokes an optional Kotlin higher-order function
     * once this [Snackbar] has been dismissed.
     */
    private class SnackbarDismissCallback(private val dismissAction: (() -> Unit)?) :
        Snackbar.Callback() {
        /**
         * The super call keeps the default Snackbar.Callback behaviour, and the action runs once
         * for each dismissal whatever the event.
         */
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            super.onDismissed(snackbar, event)
            dismissAction?.invoke()
        }
    }
}
