/*
 * Turns a phone-login reset action into a flow of verification results. It first emits a reset
 * result, then checks the phone number and code held in the state. Next it calls the account
 * fetch-and-save use case, and emits an idle result on success or a failure carrying a
 * string-resource message picked by the kind of connection result.
 */
package app.login

import app.appointmentstate.PhoneLoginAction
import app.appointmentstate.PhoneLoginState
import app.appointmentstate.PhoneVerificationResult
import app.cloud.FetchAccountUseCase
import app.connectivity.ConnectionResult
import app.res.StringRes
import app.ui.di.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OtpSignInHandler(
    resourceAccessor: ResourceProvider,
    private val login: FetchAccountUseCase,
) {
    private val invalidCodeMessage by resourceAccessor.getItemAt(StringRes.invalidCodeError)
    private val networkErrorMessage by resourceAccessor.getItemAt(StringRes.networkError)
    private val unknownErrorMessage by resourceAccessor.getItemAt(StringRes.unknownError)
    private val genericErrorMessage by resourceAccessor.getItemAt(StringRes.genericError)

    fun signIn(intent: PhoneLoginAction.Reset, state: PhoneLoginState?): Flow<PhoneVerificationResult> = flow {
        emit(PhoneVerificationResult.PhoneVerificationReset)

        // A null state or a blank value throws IllegalStateException inside the flow after the
        // reset was already emitted, so collectors receive the reset and then the exception.
        val phone = state?.phoneNumber?.takeIf { it.isNotBlank() } ?: error("Phone number cannot be blank or null.")
        val otpCode = state?.code?.takeIf { it.isNotBlank() } ?: error("Otp code cannot be blank or null.")

        when (val resultOr = login.fetchAndSave(phone, otpCode)) {
            is ConnectionResult.Success -> emit(PhoneVerificationResult.PhoneVerificationIdle)
            else -> emit(
                PhoneVerificationResult.PhoneVerificationFailed(
                    when (resultOr) {
                        // InvalidCode and RejectedCode share the invalid-code message, and any
                        // non-success result not matched below gets the generic message.
                        ConnectionResult.InvalidCode,
                        ConnectionResult.RejectedCode -> invalidCodeMessage
                        ConnectionResult.NetworkError -> networkErrorMessage
                        is ConnectionResult.Unknown -> unknownErrorMessage
                        else -> genericErrorMessage
                    }
                )
            )
        }
    }
}
