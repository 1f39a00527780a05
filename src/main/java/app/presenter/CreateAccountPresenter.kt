/*
 * Checks the email and password for account creation, and only when both pass does it send the
 * update call on the default dispatcher inside the presenter's coroutine scope. It then maps the
 * result to opening the main screen or to an error message. An email problem is shown through
 * showNotice and a password problem through showAlert. Logout goes through the navigator's exit
 * dialog, whose callback clears data off the calling dispatcher and then opens sign-in.
 */
package app.presenter

import android.util.Patterns
import app.cloud.DataResetter
import app.cloud.UpdateUserEmailAndPassword
import app.connectivity.AccountType
import app.connectivity.ConnectionResult
import app.coroutines.Dispatchers
import navigation.AccountActions as AccountNavigator
import app.logging.GlobalLogger
import app.res.LayoutIds
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.util.fastLazy as unsafeLazy
import app.view.MessageView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateAccountPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: MessageView,
    private val navigator: AccountNavigator,
    private val updateUserEmailAndPassword: UpdateUserEmailAndPassword,
    private val logoutUseCase: DataResetter
) : ScopedPresenter(dispatchers),
    ItemFinder by resourceProvider {

    private val emailValidator by unsafeLazy { createEmailValidator() }
    private val passwordMinLength by resourceProvider.integer(LayoutIds.password_min_length)
    private val emailEmptyError by resourceProvider.getItemAt(StringRes.error_email_empty)
    private val genericError by resourceProvider.getItemAt(StringRes.error_generic)
    private val emailInvalidError by resourceProvider.getItemAt(StringRes.error_email_invalid)
    private val passwordEmptyError by resourceProvider.getItemAt(StringRes.error_password_empty)
    private val passwordTooShortError by resourceProvider.getItemAt(StringRes.error_password_too_short)
    private val passwordContainsSpaceError by resourceProvider.getItemAt(StringRes.error_password_contains_space)
    private val businessSignupError by resourceProvider.getItemAt(StringRes.error_signup_business)
    private val personalSignupError by resourceProvider.getItemAt(StringRes.error_signup_personal)

    private fun createEmailValidator(): Regex = Patterns.EMAIL_ADDRESS.toRegex()

    private fun validateEmail(email: String): String? =
        when {
            email.isEmpty() -> emailEmptyError
            // matches needs the whole string to fit the pattern, so a trailing space makes an
            // otherwise valid address fail.
            !emailValidator.matches(email) -> emailInvalidError
            else -> null
        }

    private fun validatePassword(password: String): String? =
        when {
            password.isEmpty() -> passwordEmptyError
            // Length is checked before spaces, so with a minimum of 8 the input "ab c" reports
            // only the too-short error.
            password.length < passwordMinLength -> passwordTooShortError
            password.contains(" ") -> passwordContainsSpaceError
            else -> null
        }

    /**
     * A null type, or any type other than Business, gets the personal message.
     */
    private fun getSignupErrorForType(signupType: AccountType?): String = when (signupType) {
        AccountType.Business -> businessSignupError
        else -> personalSignupError
    }

    private fun validateInputs(email: String, password: String): Boolean {
        val emailError = validateEmail(email)
        val passwordError = validatePassword(password)
        // Both validators have already run, so an email problem and a password problem can both be
        // shown at once.
        emailError?.let { view.showNotice(it) }
        passwordError?.let { view.showAlert(it) }
        return emailError == null && passwordError == null
    }

    fun createAccount(email: String, password: String) {
        // Nothing is launched if either field fails.
        if (!validateInputs(email, password)) return

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.shared.error("Error creating Account.", throwable)
            view.showMessage(genericError)
        }

        launch(exceptionHandler) {
            // withContext suspends until react returns, and the when below then runs back on the
            // launch dispatcher.
            val result = withContext(getDispatchers().defaultDispatcher()) {
                updateUserEmailAndPassword.react(email, password)
            }

            when (result) {
                ConnectionResult.Success -> navigator.openMain()
                ConnectionResult.Failure -> view.showNotice(genericError)
                is ConnectionResult.Error -> {
                    // The safe cast yields null when signupType is not an AccountType, which
                    // selects the personal message.
                    val message = getSignupErrorForType(result.signupType as? AccountType)
                    view.showMessage(message)
                }
                else -> view.showMessage(genericError)
            }
        }
    }

    /**
     * Logout runs only if the navigator calls onExit.
     */
    fun requestLogout() = navigator.showExitDialog(
        onExit = ::launchLogout
    )

    private fun launchLogout() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.shared.error("Failed to perform logout from create account page", throwable)
            // A failed clear still sends the user to sign-in.
            navigator.openSignIn()
        }
        launch(handler) {
            withContext(getDispatchers().defaultDispatcher()) {
                logoutUseCase.clearAll()
            }
            // Runs only after clearAll has finished.
            navigator.openSignIn()
        }
    }
}
