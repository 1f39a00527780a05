/*
 * Swaps the activity's top-level screens inside one container view, and each swap clears the back
 * stack and animates the container. The loading, menu and network screens are each created once
 * and reused. The SettingsFragment home is created on first need and kept, while the welcome
 * screen is new on every call. currentFragment records the last screen shown, so onFragmentResume
 * can re-show it and showHomeIfActive can test it.
 */
package app.navigation

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import app.fragment.clearBackStack
import app.pairing.PairingState
import app.res.StringRes
import app.res.ViewIds
import app.screens.BaseFragment2
import app.screens.NetworkFragment
import app.screens.HomeFragment
import app.screens.ContactSupportFragment as MenuFragment
import app.screens.SettingsFragment
import app.screens.UpdateDhcp
import transition.FadeScaleOutTransition
import navigation.MainNavigator
import com.norrovex.quasar.ui.activity.BaseActivity
import app.util.Lazies

class MainContainerPresenter(activity: BaseActivity) : BaseActivityPresenter(activity),
    MainNavigator {
    private val containerView: Lazy<ViewGroup> = Lazies.create {
        findContainerView(
            activity
        )
    }
    private val loadingFragment: Lazy<HomeFragment> = Lazies.create { createLoadingFragment() }
    private val menuFragment: Lazy<MenuFragment> = Lazies.create { createMenuFragment() }
    private val welcomeFragment: Lazy<NetworkFragment> = Lazies.create { createWelcomeFragment() }
    private val dialogNavigator: Lazy<AlertDialogController> =
        Lazies.create { createDialogNavigator(activity) }
    private var currentFragment: Fragment? = null
    /**
     * Filled by the first getHomeFragment call and never reset afterwards.
     */
    private var homeFragment: SettingsFragment? = null

    private fun getHomeFragment(): BaseFragment2 {
        var home = homeFragment
        if (home == null) {
            home = SettingsFragment.newInstance()
            homeFragment = home
        }

        return home
    }

    private fun createLoadingFragment() = HomeFragment.create()

    private fun createMenuFragment() = MenuFragment.newInstance()

    private fun createWelcomeFragment() = NetworkFragment.create()

    private fun findContainerView(activity: BaseActivity) =
        activity.findViewById<ViewGroup>(ViewIds.CONTAINER)

    private fun createDialogNavigator(activity: BaseActivity): AlertDialogController {
        val fragmentManager = lazy { getFragmentManagerOf(activity) }
        return AlertDialogController(
            activity,
            fragmentManager,
            StringRes.DIALOG_TITLE,
            StringRes.DIALOG_SUBTITLE,
            StringRes.DIALOG_MESSAGE,
            StringRes.DIALOG_POSITIVE
        )
    }

    private fun getFragmentManagerOf(activity: BaseActivity) = activity.supportFragmentManager

    private fun rootViewGroup() = containerView.value

    private fun showFragment(fragment: Fragment) {
        // Recorded before the transaction because commit() runs asynchronously, and the field then
        // already names the new screen.
        currentFragment = fragment
        val fragmentManager = activity.supportFragmentManager
        // The back stack is cleared first so the replaced screen does not sit on older entries.
        // The delayed transition is then started on the container so the replace animates.
        fragmentManager.clearBackStack()
        TransitionManager.beginDelayedTransition(rootViewGroup(), FadeScaleOutTransition.getTransition())
        activity
            .supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.CONTAINER, fragment)
            .commit()
    }

    override fun onFragmentResume() {
        // Clears both the screen's child back stack and the activity's, then shows it again.
        // Nothing happens before any screen has been shown.
        val topFragment = currentFragment
        if (topFragment != null) {
            val fragmentManager = topFragment.childFragmentManager
            fragmentManager.clearBackStack()
            activity.supportFragmentManager.clearBackStack()
            goToFragment(topFragment)
            (topFragment as? BaseFragment2)?.onContentReady()
        }
    }

    override fun showWelcome() {
        // Creates a fresh UpdateDhcp on each call, unlike the cached screens.
        showFragment(UpdateDhcp.create())
    }

    private fun getWelcomeFragment() = welcomeFragment.value

    private fun getLoadingFragment() = loadingFragment.value

    private fun getMenuFragment() = menuFragment.value

    override fun showMenu(autoConnect: Boolean) {
        // With autoConnect true the cached menu fragment is shown, and with false the cached
        // network fragment.
        showFragment(if (autoConnect) getMenuFragment() else getWelcomeFragment())
    }

    /** Only the start of loading changes the screen: the loading screen is shown. */
    override fun setLoading(loading: Boolean) {
        if (loading) showFragment(getLoadingFragment())
    }

    /** Once loading is over the home screen replaces the loading screen. */
    override fun finishLoading() {
        showFragment(getHomeFragment())
    }

    override fun navigateHome() {
        showFragment(getHomeFragment())
    }

    fun showLoadingScreen(autoConnect: Boolean, state: PairingState) {
        // The loading screen is shown whatever autoConnect and state hold.
        showFragment(getLoadingFragment())
    }

    fun showHomeScreen(state: PairingState) {
        showFragment(getHomeFragment())
    }

    fun showHomeIfActive(state: PairingState) {
        // Re-shows home only when the SettingsFragment is current and the state is restricted. The
        // non-short-circuit and calls isRestricted even when the first test fails.
        if ((currentFragment is SettingsFragment) and state.isRestricted()) {
            showHomeScreen(state)
        }
    }

    fun showDialog(
        onReboot: () -> Unit,
        onDismissOrCancel: () -> Unit
    ) {
        // onReboot is passed first, and onDismissOrCancel fills both of the other callback slots,
        // so callers get the same call for a dismissal and for a cancellation.
        dialogNavigator.value
            .showDialog(onReboot, onDismissOrCancel, onDismissOrCancel)
    }
}
