/*
 * Adds a single forward target to NavigationHandler, and it takes no argument.
 */
package app.intent

/**
 * Navigation of the account settings screen: back ([goBack]) and on to changing the password.
 */
interface RetailAccountSettingsNavigator : NavigationHandler {
    fun openChangePassword()
}
