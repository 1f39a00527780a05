/*
 * Validates a password pair off the main thread, stores the outcome and shows per-field error text
 * on the view, then on submit sends two stored strings to a login use case and maps its result to
 * view or navigator calls. onPasswordChanged sets userId, and changePasswordAsync sets
 * passwordError and errors. submit needs both userId and passwordError set first, and isFieldValid
 * reads userId and errors.
 */
package app.presenter

import app.cloud.LoginUseCase
import app.connectivity.ConnectionResult
import app.coroutines.Dispatchers
import app.intent.PasswordNavigator
import app.logging.GlobalLogger
import app.markers.PoolConfigError
import app.network.validation.PasswordPairValidator
import app.network.validation.PasswordPairValidator.PasswordField
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.view.NavigationView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.validation.ValidationResult
import app.validation.ValidationUtils

class ChangePasswordPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: NavigationView,
    private val navigator: PasswordNavigator,
    private val validator: PasswordPairValidator,
    private val changePassword: LoginUseCase
) : FieldValidationPresenter(
    dispatchers,
    view,
    { navigator.goBack() },
    { navigator.closeFlow() }
), ItemFinder by resourceProvider {


    private var userId: String? = null
    private var passwordError: String? = null
    private var errors: Map<PasswordField, ValidationResult>? = null

    private val passwordLabelRes = getItemAt(StringRes.passwordLabel)
    private val confirmPasswordLabelRes = getItemAt(StringRes.confirmPasswordLabel)
    private val passwordErrorRes = getItemAt(StringRes.passwordErrorText)



    // Passed into submit's launch, so any exception from that block, including a null userId or
    // passwordError hit by !!, is logged and becomes navigator.showError.
    private class ErrorHandler(private val presenter: ChangePasswordPresenter) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.error("Failed to change user password", exception)
            presenter.navigator.showError()
        }

    }

    fun getUserId(): String? {
        return userId
    }

    private fun getPasswordLabel(): String {
        return passwordLabelRes.value
    }


    private fun passwordErrorText(): String {
        return passwordErrorRes.value
    }

    private fun getConfirmPasswordError(): String {
        return confirmPasswordLabelRes.value
    }


    // PASSWORD shows error text only when Missing, and CONFIRM_PASSWORD shows it when Missing or
    // the confirm label when Malformed; otherwise null clears it. Example: {PASSWORD: Malformed,
    // CONFIRM_PASSWORD: Missing} gives navigateTo(null), showTab(passwordErrorText()).
    private fun showValidationErrors(map: Map<PasswordField, ValidationResult>) {
        view.navigateTo(
            map[PasswordField.PASSWORD]
                .takeIf { it == PoolConfigError.Missing }
                ?.let { passwordErrorText() }
        )
        val confirmResult = map[PasswordField.CONFIRM_PASSWORD]
        val confirmError: String? = when (confirmResult) {
            PoolConfigError.Missing -> passwordErrorText()
            PoolConfigError.Malformed -> getConfirmPasswordError()
            else -> null
        }
        view.showTab(confirmError)
    }

    private fun applyResult(map: Map<PasswordField, ValidationResult>, message: String) {
        errors = map
        passwordError = message
    }

    // Success shows the password label through showBackStack, Failure calls onChangeFailed, and
    // any other result calls showError.
    private fun handleResult(result: ConnectionResult) {
        when (result) {
            ConnectionResult.Failure -> navigator.onChangeFailed()
            ConnectionResult.Success -> {
                view.showBackStack(getPasswordLabel())
            }
            else -> navigator.showError()
        }
    }

    fun submit() {
        launch(ErrorHandler(this)) {
            // The login runs on the default dispatcher; the result is then handled back on the
            // launch context's main dispatcher.
            val result = withContext(getDispatchers().defaultDispatcher()) {
                changePassword.login(userId!!, passwordError!!)
            }
            onAction { handleResult(result) }
        }
    }

    fun onPasswordChanged(password: String) {
        onAction {
            userId = password
            // Passing null clears whatever showBackStack last displayed.
            view.showBackStack(null)
        }
    }

    suspend fun changePasswordAsync(password: String, confirmPassword: String) {
        val map = withContext(getDispatchers().defaultDispatcher()) {
            // Each value is cast to ValidationResult; a value of another type throws here, to the
            // caller.
            validator.validatePasswords(password, confirmPassword).mapValues { it.value as ValidationResult }
        }
        // State is stored before errors are shown, both on the main dispatcher.
        withContext(getDispatchers().mainDispatcher()) {
            onAction {
                applyResult(map, password)
            }
            showValidationErrors(map)
        }
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.closeFlow()
    }

    // `and` evaluates both sides; null errors yields false.
    override fun isFieldValid(): Boolean = !userId.isNullOrEmpty() and (errors?.let { ValidationUtils.isValid(it) } == true)

}
