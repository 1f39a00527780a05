/*
 * navigateBack needs no override; it only calls the inherited goBack.
 */
package app.intent

/**
 * Navigation of the station info screen: back from the toolbar's up arrow, the common back.
 */
interface SingleDepProductV1 : NavigationHandler {
    fun navigateBack() = goBack()
}
