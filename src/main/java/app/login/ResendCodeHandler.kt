/*
 * Maps a code-update action to a one-item flow reporting the action's new code as a verification
 * result.
 */
package app.login

import app.appointmentstate.PhoneLoginAction
import app.appointmentstate.PhoneLoginState
import app.appointmentstate.PhoneVerificationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResendCodeHandler {
    fun resendCode(intent: PhoneLoginAction.UpdateCode, state: PhoneLoginState?): Flow<PhoneVerificationResult> = flow {
        emit(PhoneVerificationResult.VerificationCodeUpdated(intent.code))
    }
}
