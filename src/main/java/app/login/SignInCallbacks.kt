/*
 * onSignedIn receives the redirect target, or null when there is none; the code request carries
 * only the phone number.
 */
package app.login

/**
 * Told by the sign-in screen when it is done: the account is signed in, or a verification code is
 * wanted for a phone number (the host then shows the code screen for that number).
 */
interface SignInCallbacks {
    fun onSignedIn(redirectUri: String?)

    fun onVerificationCodeRequested(phoneNumber: String)
}
