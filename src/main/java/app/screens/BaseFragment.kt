/*
 * Base class for Compose-backed screens: it wraps each subclass's ScreenContent in a theme, shows
 * this screen's snackbars, logs screen views and passes reboot requests and fragment swaps on to
 * the hosting activity. Dagger fills androidInjector and analyticsProvider in onAttach, before the
 * superclass attach runs, so both are set before onStart logs the screen. The snackbar field holds
 * the latest snackbar shown through showSnackbarWithOptions, so a new request or dismissSnackbar
 * can close it. Both generic flags are passed unchanged to ComposeFragment.
 */
package app.screens

import analytics.AnalyticsProvider
import analytics.trackScreen
import android.content.Context
import android.content.res.Resources
import android.view.MenuItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.makeSnackbar
import app.common.withSnackbarAction
import app.dialog.FragmentHost
import appearance.isDarkTheme
import app.device3.TomahawkLocalSettings
import app.intent.NavigationHandler
import app.intent2.Action
import app.intent2.Display
import app.intent2.Result
import app.res.StringRes
import app.view.RebootView
import app.view.SnackbarView.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection as FragmentInjection
import dagger.android.HasAndroidInjector as InjectorHost
import app.logging.GlobalLogger as Logger
import app.util.fastLazy as createLazy
import starry.theme.colorsContent
import starry.theme.createColorTheme
import starry.theme.darkColors
import starry.theme.lightColors

/**
 * Forwards every dismissal to the optional lambda after Snackbar's own handling, whatever the
 * event code, so a swipe, a timeout, an action or a replacement all trigger it.
 */
private class DismissCallback(
        private val onDismissed: (() -> Unit)?
) : Snackbar.Callback() {

    override fun onDismissed(
            snackbar: Snackbar,
            event: Int
    ) {
        super.onDismissed(
                snackbar,
                event
        )
        onDismissed?.invoke()
    }
}

abstract class BaseFragment<I : Action, S : Display, C : Result>(
        bindOnResume: Boolean = true,
        unbindOnPause: Boolean = true
) : ComposeFragment<I, S, C>(
        bindOnResume,
        unbindOnPause
), RebootView, FragmentHost, InjectorHost {

    /**
     * Set by FragmentInjection.inject in onAttach and returned from androidInjector(); reading it
     * before attach throws because it is lateinit.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var analyticsProvider: AnalyticsProvider

    /**
     * Null by default, so the home button calls nothing here and falls through to the superclass.
     */
    protected open val navigationHandler: NavigationHandler? = null

    /**
     * A view is logged on every onStart, so it is logged again after returning from the
     * background, but only when this flag is true and screenName is not null.
     */
    protected open val shouldLogOnStart: Boolean = true
    protected open val screenName: String? = null

    private var snackbar: Snackbar? = null

    /**
     * Resolved on first use, so the fragment must be attached by then; later calls reuse the
     * cached string.
     */
    private val genericMessage by createLazy {
        resources.getString(StringRes.generic_message)
    }

    open fun onBaseReady() {}

    private fun logScreenView() {
        screenName?.let {
            analyticsProvider.trackScreen(
                    activity,
                    it
            )
        }
    }

    private fun showSnackbarDeferred(snackbarVal: Snackbar) {
        snackbarVal.show()
    }

    /**
     * Shows the generic message for a long duration, with no action or custom colors. Exceptions
     * are logged instead of rethrown, so a failed snackbar never breaks the caller.
     */
    override fun showSnackbar(onDismissed: (() -> Unit)?) {
        try {
            showSnackbarWithOptions(
                    genericMessage,
                    SnackbarDuration.LONG,
                    null,
                    null,
                    null,
                    null,
                    onDismissed
            )
        } catch (err: Exception) {
            Logger.error(
                    "Exception attempting to show generic snackbar message in BaseFragment.",
                    err
            )
        }
    }

    override fun showSnackbarWithOptions(
            message: String,
            length: SnackbarDuration,
            action: (() -> Unit)?,
            actionResId: Int?,
            backgroundColor: Int?,
            actionTextColor: Int?,
            onDismissed: (() -> Unit)?
    ) {
        // Dismisses the previous snackbar first so that only one is up at a time. This happens
        // even when the view is gone and nothing new is shown.
        snackbar?.dismiss()
        // Returns without showing anything when there is no view, for example before onCreateView
        // or after the view is destroyed.
        val view = view ?: return
        val createdSnackbar = makeSnackbar(
                view,
                message,
                length,
                backgroundColor = backgroundColor
        ).withSnackbarAction(
                label = actionResId,
                action = action
        )
        // Stored even when null, so dismissSnackbar then does nothing until the next successful
        // call.
        snackbar = createdSnackbar
        if (createdSnackbar != null) {
            // The background color is also set directly on the snackbar's view, in addition to the
            // value given to makeSnackbar.
            if (backgroundColor != null) {
                createdSnackbar.view.setBackgroundColor(
                        backgroundColor
                )
            }
            if (actionTextColor != null) {
                createdSnackbar.setActionTextColor(
                        actionTextColor
                )
            }
            createdSnackbar.addCallback(
                    DismissCallback(
                            onDismissed = onDismissed
                    )
            )
            // Showing is posted to the view's message queue, so it runs after the current pass
            // rather than inside this call.
            view.post {
                showSnackbarDeferred(createdSnackbar)
            }
        }
    }

    val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    /**
     * True only while the fragment is added, resumed and not being removed. All three checks
     * always run because the operator is the non-short-circuit and.
     */
    override fun isActive(): Boolean {
        return isAdded and isResumed and !isRemoving
    }

    override fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    override fun getResources2(): Resources = resources

    @Composable
    protected abstract fun ScreenContent()

    /**
     * Picks colors from isDarkTheme() and draws a white full-size Box behind the subclass's
     * ScreenContent.
     */
    @Composable
    override fun Content() {
        colorsContent(
                colors = createColorTheme(lightColors(), darkColors()).colorsFor(!isDarkTheme())
        ) {
            Box(
                    modifier = Modifier
                            .background(Color.White)
                            .fillMaxSize()
            ) {
                ScreenContent()
            }
        }
    }

    /**
     * Does nothing when the activity is not a RebootView.
     */
    override fun setFragment(fragment: Fragment) {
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
        (activity as? RebootView)?.showRebootSnackbar(setting, text, action, plainTooltip, actionTooltip, longTooltip, restartTooltip)
    }

    override fun showRebootPrompt() {
        (activity as? RebootView)?.showRebootPrompt()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Injection runs before super.onAttach, so the lateinit fields are filled before any
     * superclass attach logic can read them.
     */
    override fun onAttach(context: Context) {
        FragmentInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The home item calls navigationHandler.goBack when a handler exists, but the result still
     * comes from super, so this branch does not mark the event as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigationHandler?.goBack()
        }
        return super.onOptionsItemSelected(
                item
        )
    }

    override fun onStart() {
        super.onStart()
        if (shouldLogOnStart)
            logScreenView()
    }
}
