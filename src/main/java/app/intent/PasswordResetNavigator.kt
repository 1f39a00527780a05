/*
 * It is not a NavigationHandler; its one call takes only the email to show.
 */
package app.intent

/**
 * Navigation after a password reset was requested: on to the confirmation for [email].
 */
interface PasswordResetNavigator {
    fun showResetConfirmation(email: String)
}
