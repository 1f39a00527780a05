/*
 * Hosts the main screen: a bottom navigation bar, a fragment container and one snackbar, which the
 * presenter drives through the MainScreenView callbacks. Tab taps and navbar requests are sent to
 * the presenter or the navigator. Each screen resumed in the container decides whether the reboot
 * status is checked again or the reboot snackbar is hidden. Regular and reboot messages share the
 * single snackbar field, so showing either one replaces whatever is on screen. On resume the
 * presenter starts observing pairing state, issues and appointments; on pause the issues and
 * appointments jobs are cancelled.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.norrovex.quasar.ui.widget.BottomNavbar
import app.util.fastLazy
import app.device3.TomahawkLocalSettings
import app.ui.binding.MainScreenBinding
import host.ScopedActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.MainNavigator
import app.presenter.UnitStatusPresenter
import app.push.PushRegistrar
import res.R
import app.screens.AdvancedSettingsFragment
import app.screens.DhcpReservationFragment2
import app.screens.InternetSettingsFragment
import app.screens.LanSettingsFragment
import app.screens.SettingsFragment
import app.screens.StationInfoSettingsFragment as SystemSettingsFragment
import app.screens.WifiNetworkSettingsScreen
import app.screens.WirelessSettingsFragment
import app.common.adjustSnackbarOffset
import app.common.makeSnackbar
import app.common.setSnackbarIcon
import app.common.withSnackbarAction
import view.TabBadgeView.Tab as BottomNavCategory
import view.MainScreenView
import app.view.SnackbarView

internal class MainActivity :
    BaseActivity(),
    MainScreenView,
    BottomNavbar.TabSelectedListener,
    ScopedActivity {
    @Inject
    protected override lateinit var navigator: MainNavigator

    @Inject
    protected override lateinit var presenter: UnitStatusPresenter

    private var isRestoring = false

    @Inject
    internal lateinit var requestPushNotificationPermission: PushRegistrar

    /**
     * The one snackbar this activity owns, whether regular or reboot; it is null once dismissed
     * through dismissSnackbar or hideRebootSnackbar.
     */
    private var snackbar: Snackbar? = null

    override fun setNavbar(mode: BottomNavbar.Mode) {
        binding.bottomNavbar.setMode(mode)
    }

    /**
     * Shows the fixed string-resource message for the long duration, with no action and default
     * colors.
     */
    override fun showSnackbar(onDismissed: (() -> Unit)?) {
        showSnackbarWithOptions(
            message = snackbarMessage,
            length = SnackbarView.SnackbarDuration.LONG,
            action = null,
            actionResId = null,
            backgroundColor = null,
            actionTextColor = null,
            onDismissed = onDismissed,
        )
    }

    override fun onLoadingStarted() {
        navigator.setLoading(true)
    }

    override fun onLoadingFinished() {
        navigator.finishLoading()
    }

    override fun showSnackbarWithOptions(
        message: String,
        length: SnackbarView.SnackbarDuration,
        action: (() -> Unit)?,
        actionResId: Int?,
        backgroundColor: Int?,
        actionTextColor: Int?,
        onDismissed: (() -> Unit)?,
    ) {
        // Replacing the previous snackbar dismisses it, which also runs that snackbar's own
        // onDismissed callback.
        snackbar?.dismiss()

        // The snackbar is built with the duration passed in.
        val bar = makeSnackbar(
            view = binding.coordinatorLayout!!,
            message = message,
            duration = length,
            backgroundColor = backgroundColor,
        )
        bar.withSnackbarAction(actionResId, action)

        // The callback runs on every kind of dismissal: swipe, timeout, action tap, or replacement
        // by a later call.
        bar.addCallback(
            object : Snackbar.Callback() {
                override fun onDismissed(
                    transientBottomBar: Snackbar?,
                    event: Int,
                ) {
                    super.onDismissed(transientBottomBar, event)
                    onDismissed?.invoke()
                }
            },
        )

        bar.show()
        // Stored after show() so that the next show call or dismissSnackbar can reach it.
        snackbar = bar
    }

    override fun showRebootSnackbar(
        state: TomahawkLocalSettings.RebootStatus,
        message: String,
        action: (() -> Unit)?,
        actionResId: Int?,
        backgroundColor: Int?,
        actionTextColor: Int?,
        icon: Int?,
    ) {
        // A rebuild happens only when nothing is shown or queued, or when the status differs from
        // the last one shown. Repeated calls with the same status while the bar is visible do
        // nothing. A snackbar from showSnackbarWithOptions also counts as shown here.
        if (snackbar?.isShownOrQueued != true || currentState != state) {
            currentState = state
            snackbar?.dismiss()
            // The result goes through a safe call; if withSnackbarAction yields null, snackbar
            // becomes null and nothing is shown.
            snackbar = makeSnackbar(
                view = binding.coordinatorLayout!!,
                message = message,
                duration = SnackbarView.SnackbarDuration.INDEFINITE,
                backgroundColor = backgroundColor,
            )
                .withSnackbarAction(actionResId, action)
                ?.apply {
                    icon?.let { resId ->
                        if (resId == -1) {
                            adjustSnackbarOffset()
                        } else {
                            setSnackbarIcon(iconResId = resId)
                        }
                    }
                    actionTextColor?.let { setActionTextColor(it) }
                    show()
                }
        }
    }

    /**
     * Last reboot status shown, starting at NO_REBOOT_REQUIRED. Hiding the snackbar does not reset
     * it; the next call rebuilds anyway, because the field is then null.
     */
    private var currentState = TomahawkLocalSettings.RebootStatus.NO_REBOOT_REQUIRED

    /**
     * On one of the settings screens the reboot state is checked again; on any other screen the
     * reboot snackbar is hidden.
     */
    override fun setFragment(fragment: Fragment?) {
        // When no fragment is passed, the container's current fragment is used; if that is also
        // null, the else branch hides the reboot snackbar.
        when (
            fragment ?: supportFragmentManager.findFragmentById(
                R.id.main_fragment_container,
            )
        ) {
            is SettingsFragment,
            is WifiNetworkSettingsScreen,
            is AdvancedSettingsFragment,
            is InternetSettingsFragment,
            is LanSettingsFragment,
            is DhcpReservationFragment2,
            is SystemSettingsFragment,
            is WirelessSettingsFragment,
            -> {
                presenter.checkRebootStatus()
            }

            else -> {
                hideRebootSnackbar()
            }
        }
    }

    override fun setNavVisible(visible: Boolean) {
        binding.bottomNavbar.setTab(BottomNavCategory.HOME, visible)
    }

    override fun showBadge(tab: BottomNavCategory) {
        binding.bottomNavbar.setBadge(tab, true)
    }

    override fun hideBadge(tab: BottomNavCategory) {
        binding.bottomNavbar.setBadge(tab, false)
    }

    /** While the unit is offline, the home tab carries a badge. */
    override fun setUnitOnline(online: Boolean) {
        binding.bottomNavbar.setBadge(BottomNavCategory.HOME, !online)
    }

    /** After a declined reboot, the reboot snackbar is shown again. */
    override fun showRebootPrompt() {
        presenter.checkRebootStatus()
    }

    override val shouldAutoLoadScreen: Boolean
        get() = isRestoring

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bottomNavbar.setTabSelectedListener(this)
        // Each screen the container shows keeps or hides the reboot snackbar (setFragment).
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // Only fragments placed in the main container count; the false argument leaves out
                // fragments of child fragment managers.
                if (f.id == R.id.main_fragment_container) setFragment(f)
            }
        }, false)
        // The unit screen is opened only on first creation, clearing the back stack. After
        // recreation, the fragment manager's restored state is kept.
        if (savedInstanceState == null) {
            presenter.openUnitScreen(clearBackStack = true)
        }
        // Registration runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            requestPushNotificationPermission.register()
        }
    }

    override fun onUnitScreenRequested() {
        presenter.openUnitScreen()
    }

    override fun onHomeScreenReady() {
        navigator.navigateHome()
    }

    override fun onUnitSetupRequested() {
        presenter.openUnitSetup()
    }

    override fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Behaves the same as dismissSnackbar: it dismisses whatever snackbar is current, reboot or
     * not.
     */
    override fun hideRebootSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onTabUnselected(tab: BottomNavCategory) {
        binding.bottomNavbar.setTab(tab, false)
    }

    /**
     * The tapped tab is marked first. HOME goes through the presenter, DEVICES and SUPPORT open
     * the menu with false and true respectively, and SETTINGS calls navigateHome.
     */
    override fun onTabSelected(tab: BottomNavCategory) {
        binding.bottomNavbar.setTab(tab, true)
        when (tab) {
            BottomNavCategory.HOME -> presenter.openUnitScreen()
            BottomNavCategory.DEVICES -> navigator.showMenu(false)
            BottomNavCategory.SUPPORT -> navigator.showMenu(true)
            BottomNavCategory.SETTINGS -> navigator.navigateHome()
        }
    }

    /**
     * Loaded on first use, by which point the activity's resources are available.
     */
    private val snackbarMessage by fastLazy { resources.getString(R.string.main_snackbar_message) }

    /**
     * NONE skips synchronization, so the binding must only be touched from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainScreenBinding.inflate(
            layoutInflater,
        )
    }

    override val screenName: String = "MainTotem"

    companion object {
        fun create(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    /**
     * Cancels the issues and appointments jobs that onResume starts, so each resume begins fresh
     * observations.
     */
    override fun onPause() {
        super<BaseActivity>.onPause()
        presenter.cancelIssuesJob()
        presenter.cancelAppointmentsJob()
    }

    override fun onResume() {
        super<BaseActivity>.onResume()
        presenter.observePairingState()
        presenter.observeIssues()
        presenter.observeAppointments()
    }

    /**
     * Fetched from the presenter on first access and then reused for the activity's lifetime.
     */
    override val eventFlow by fastLazy { presenter.getPollingFlow() }
}
