/*
 * Four argument-less calls; navigateUp is separate from the inherited back, and the caller chooses
 * between onChangeFailed and showError.
 */
package app.intent

/**
 * Navigation of the change-password screen: up from the toolbar, the progress of the change
 * ([closeFlow] when it ends), and the outcome when the change fails ([onChangeFailed]: the current
 * password was refused) or errs ([showError]).
 */
interface PasswordNavigator : NavigationHandler {
    fun navigateUp()

    fun closeFlow()

    fun showError()

    fun onChangeFailed()
}
