/*
 * Fire-and-forget navigation calls on top of NavigationHandler, none of them returning a result.
 * Loading can be set either way with setLoading, or only ended with finishLoading.
 */
package navigation

import app.intent.NavigationHandler

/**
 * Navigation of the main screen: the loading screen shown while the unit state is fetched, and
 * the home screen shown once it is ready, the welcome and menu screens, and the return to the
 * screen that was current when a fragment resumes.
 */
interface MainNavigator : NavigationHandler {

    fun setLoading(loading: Boolean)

    fun finishLoading()

    fun navigateHome()

    fun onFragmentResume()

    fun showWelcome()

    /** Shows the menu, or the device list when [autoConnect] is off. */
    fun showMenu(autoConnect: Boolean)
}
