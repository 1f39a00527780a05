/*
 * Requests a password reset for an email and sends the outcome to the view and navigator. It also
 * checks an email's format through the injected validator.
 */
package app.presenter

import app.connectivity.ConnectionResult
import app.coroutines.Dispatchers
import app.intent.PasswordResetNavigator
import app.logging.GlobalLogger
import app.network.validation.EmailValidator
import app.router.CloudUnitLookup
import app.view.EmptyView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PasswordResetPresenter(
    private val dispatchers: Dispatchers,
    private val view: EmptyView,
    private var navigator: PasswordResetNavigator,
    private val emailValidator: EmailValidator,
    private val resetPasswordRequest: CloudUnitLookup,
) : ScopedPresenter(dispatchers) {

    fun requestPasswordReset(email: String) {
        // Any exception from the lookup is logged and shown as a snackbar, so it does not escape
        // the coroutine.
        launch(
            CoroutineExceptionHandler { _, throwable ->
                GlobalLogger.error(
                    message = "Failed to request password reset",
                    throwable
                )
                view.showSnackbar(null)
            }
        ) {
            // The lookup runs on the default dispatcher, and the view and navigator calls after it
            // run back in the presenter's scope.
            val result = withContext(dispatchers.defaultDispatcher) {
                resetPasswordRequest.lookupUnit(email)
            }

            // Only Connected and StatusCodeGroup count as success. Any other result shows the same
            // snackbar as a thrown error.
            if (result != ConnectionResult.Connected && result != ConnectionResult.StatusCodeGroup) {
                view.showSnackbar(null)
            } else {
                view.showEmptyView()
                navigator.showResetConfirmation(email)
            }
        }
    }

    fun isValidEmail(email: String): Boolean {
        return emailValidator
            .validate(email)
            .isValid
    }
}
