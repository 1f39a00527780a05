/*
 * Keeps the sign-in screen state in the StatefulViewModel store and changes it only by submitting
 * modified copies of the latest SignInStateModel. signIn and sendCode follow one pattern: take a
 * snapshot, return early while isLoading is set or the input fails its check, set isLoading, run
 * the request in coroutineScope, then clear isLoading with or without an error. A
 * CancellationException is rethrown, so a stopped coroutine ends without writing state.
 */
package app.signin

import android.util.Patterns
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.cloud.FetchAccountUseCase
import app.cloudapi.CloudApi
import app.component.receiveBodyOrNull
import app.connectivity.ConnectionResult
import app.logging.GlobalLogger
import app.login.SignInCallbacks
import app.normalize.PhoneNormalizer
import app.res.StringRes
import app.state.StatefulViewModel
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.cloud.SmsCodeRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.ui.state.TextFieldStateModel as FieldState

/**
 * State of the sign-in screen: the email, password and phone fields, and signing in with email and
 * password through [FetchAccountUseCase]. For a phone number a verification code is sent by SMS
 * (POST sms-codes), and [callbacks] opens the screen that takes the code.
 */
class LoginViewModel(
    private val fetchAccount: FetchAccountUseCase,
    resources: ResourceProvider,
    private val callbacks: SignInCallbacks,
    private val cloudApi: CloudApi,
    private val phoneNormalizer: PhoneNormalizer,
) : StatefulViewModel(SignInStateModel()) {

    /**
     * These are the four error texts this model shows; signIn and sendCode choose between the
     * network text and the generic text by the ConnectionResult.
     */
    private val invalidEmailMessage by resources.getItemAt(StringRes.error_email_invalid)
    private val networkErrorMessage by resources.getItemAt(StringRes.networkError)
    private val genericErrorMessage by resources.getItemAt(StringRes.genericError)
    private val invalidPhoneMessage by resources.getItemAt(StringRes.error_phone_invalid)

    /** The current screen state; changes are submitted through [submitValue] while loading. */
    @Suppress("UNCHECKED_CAST")
    val state: State<SignInStateModel>
        get() = stateStore.provideValue() as State<SignInStateModel>

    /**
     * Read anew on every access, so code after a suspension builds on the latest state rather than
     * on the snapshot taken at the start.
     */
    private val current: SignInStateModel
        get() = state.value

    /**
     * Starts loading and keeps the target to open once signed in.
     */
    fun startLoading(redirectUri: String?) {
        startLoading()
        // Submits only on a change, so passing the same target again adds no new state.
        if (redirectUri != current.redirectUri) {
            submitValue(current.copy(redirectUri = redirectUri))
        }
    }

    /** A non-empty address that is not an email address carries an error. */
    fun updateEmail(value: TextFieldValue) {
        val text = value.text.trim()
        val error = if (text.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) invalidEmailMessage else null
        // Editing any field drops a shown request error.
        submitValue(current.copy(email = FieldState(value, error), errorMessage = null))
    }

    fun updatePassword(value: TextFieldValue) {
        submitValue(current.copy(password = FieldState(value), errorMessage = null))
    }

    fun updatePhoneNumber(value: TextFieldValue) {
        submitValue(current.copy(phoneNumber = FieldState(value), errorMessage = null))
    }

    /**
     * Signs in with the entered email and password; ignored while a request runs or when the
     * fields are not valid. Success is reported to [callbacks]; a failure is shown as the error
     * message.
     */
    fun signIn() {
        val start = current
        // isLoading keeps a second tap from starting a parallel request.
        if (start.isLoading || !start.areCredentialsValid()) return
        submitValue(start.copy(isLoading = true, errorMessage = null))

        coroutineScope.launch {
            val result = try {
                // The email is trimmed, but the password is sent exactly as typed.
                fetchAccount.fetchAndSave(start.email.value.text.trim(), start.password.value.text)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                GlobalLogger.error("Signing in with email failed.", e)
                // Any thrown failure is shown as a network error.
                ConnectionResult.NetworkError
            }
            if (result == ConnectionResult.Success) {
                // Only Success reports to callbacks; every other result keeps the user on this
                // screen with an error.
                submitValue(current.copy(isLoading = false, isAuthenticated = true))
                callbacks.onSignedIn(current.redirectUri)
            } else {
                val message = if (result == ConnectionResult.NetworkError) networkErrorMessage else genericErrorMessage
                submitValue(current.copy(isLoading = false, errorMessage = message))
            }
        }
    }

    /**
     * Sends a verification code to the entered phone number, in its E.164 form, and hands the
     * number on once the code is sent; a number that is no phone number carries an error.
     */
    fun sendCode() {
        val start = current
        // isPhoneValid is only a first check; the normalizer below can still reject the number.
        if (start.isLoading || !start.isPhoneValid()) return
        // A null from format shows invalidPhoneMessage without ever setting isLoading, so no
        // request is sent.
        val phone = phoneNormalizer.format(start.phoneNumber.value.text.trim()) ?: run {
            submitValue(start.copy(errorMessage = invalidPhoneMessage))
            return
        }
        submitValue(start.copy(isLoading = true, errorMessage = null))

        coroutineScope.launch {
            val result = try {
                // Only the response status code is used, turned into a ConnectionResult.
                ConnectionResult.of(cloudApi.requestSmsCode(SmsCodeRequest(phone)).statusCode)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                GlobalLogger.error("Sending the verification code failed.", e)
                ConnectionResult.NetworkError
            }
            val done = submitValue(current.copy(isLoading = false, errorMessage = when (result) {
                ConnectionResult.Success -> null
                ConnectionResult.NetworkError -> networkErrorMessage
                else -> genericErrorMessage
            }))
            if (result == ConnectionResult.Success) {
                // The code screen replaces this one at once, which stops this model and drops a
                // state not yet applied; it would stay loading, and a second send be ignored.
                done.join()
                // The normalised number is handed on, not the text as typed.
                callbacks.onVerificationCodeRequested(phone)
            }
        }
    }
}
