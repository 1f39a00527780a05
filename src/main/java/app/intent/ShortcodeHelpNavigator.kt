/*
 * showInfo takes no argument; the implementer decides which information opens.
 */
package app.intent

/**
 * Navigation of the shortcode help screen: back ([goBack]) and on to its further information.
 */
interface ShortcodeHelpNavigator : NavigationHandler {
    fun showInfo()
}
