/*
 * Three argument-less exits on top of NavigationHandler; the implementer chooses the screens that
 * the action button and the menu open.
 */
package app.intent

/**
 * Navigation of the find-shortcode screen: back from the toolbar's up arrow, and the destinations
 * of its action button and of its toolbar menu.
 */
interface FindShortcodeNavigator : NavigationHandler {
    fun navigateBack()

    fun navigateFromActionButton()

    fun navigateFromToolbarMenu()
}
