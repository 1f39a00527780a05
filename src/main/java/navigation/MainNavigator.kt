package navigation

import app.intent.NavigationHandler

/**
 * Navigation of the main screen: the loading screen shown while the unit state is fetched, and
 * the home screen shown once it is ready.
 */
interface MainNavigator : NavigationHandler {

    fun setLoading(loading: Boolean)

    fun finishLoading()

    fun navigateHome()
}
