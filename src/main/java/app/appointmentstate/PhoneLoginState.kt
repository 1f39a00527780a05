/*
 * Display states for phone login, each carrying the phone number and code through shared abstract
 * properties so callers can read them without checking the state.
 */
package app.appointmentstate

import app.intent2.Display

sealed class PhoneLoginState : Display {

    abstract val phoneNumber: String?
    abstract val code: String?

    data class SigningIn(
        override val phoneNumber: String,
        override val code: String
    ) : PhoneLoginState()

    data class SignedIn(
        override val phoneNumber: String,
        override val code: String
    ) : PhoneLoginState()

    data class SignedOut(
        override val phoneNumber: String,
        override val code: String
    ) : PhoneLoginState()

    /**
     * Only the error state allows a null phone number and code, and it also requires a message.
     */
    data class DisplayingError(
        override val phoneNumber: String?,
        override val code: String?,
        val message: String
    ) : PhoneLoginState()

}
