package app.intent

/**
 * Navigation of the station info screen: back from the toolbar's up arrow.
 */
interface SingleDepProductV1 : NavigationHandler {
    fun navigateBack()
}
