/*
 * Adds four actions to NavigationHandler; showExitDialog takes the exit step as a lambda, so the
 * caller decides what leaving does.
 */
package navigation

import app.intent.NavigationHandler

/**
 * Navigation of the create-account screen: the exit confirmation (leaving signs out, through
 * [showExitDialog]'s callback), into the app once the account is made, back to sign-in, and the
 * page its toolbar menu opens.
 */
interface AccountActions : NavigationHandler {
    fun showExitDialog(onExit: () -> Unit)

    fun openMain()

    fun openSignIn()

    fun openPage()
}
