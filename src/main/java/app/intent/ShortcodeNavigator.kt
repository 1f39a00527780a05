/*
 * proceedAfterDelay takes no duration, so the wait belongs to the implementer; navigateBack is
 * separate from goBack.
 */
package app.intent

/**
 * Navigation of the enter-shortcode screen: back, its toolbar menu, and on once a code has
 * signed in and the confirmation has shown for a moment ([proceedAfterDelay]).
 */
interface ShortcodeNavigator : NavigationHandler {
    fun navigateBack()

    fun onToolbarMenuClick()

    fun proceedAfterDelay()
}
