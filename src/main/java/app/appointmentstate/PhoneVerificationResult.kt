/*
 * Phone verification results: idle, a loaded phone number, a failure with its message, a reset,
 * and code updates.
 */
package app.appointmentstate

import app.intent2.Result

/**
 * PhoneVerificationReset clears state; VerificationCodeUpdated carries the code entered so far.
 */
sealed class PhoneVerificationResult : Result {
    /**
     * A plain object singleton, so equality is by identity.
     */
    object PhoneVerificationIdle : PhoneVerificationResult()

    data class PhoneNumberLoaded(val phoneNumber: String) : PhoneVerificationResult()

    object PhoneVerificationReset : PhoneVerificationResult()

    data class PhoneVerificationFailed(val message: String) : PhoneVerificationResult()

    data class VerificationCodeUpdated(val code: String) : PhoneVerificationResult()
}
