/*
 * Passes the sign-in screen's callbacks to SignInPresenter. After sign-in it either opens the
 * redirect or completes sign-in. A code request pushes the code screen, which carries the
 * presenter's redirect along.
 */
package app.navigation

import app.login.SignInCallbacks
import app.screens.SignInOtpCodeFragment

/**
 * Takes the sign-in screen's outcome to the sign-in activity's [navigator]: a signed-in account
 * goes on to the target given before sign-in, or into the app; a phone number opens the code
 * screen for it, keeping that target for after the code is checked.
 */
class SignInCallbacksNavigator(private val navigator: SignInPresenter) : SignInCallbacks {

    /** A blank redirect counts as none, as on the code screen. */
    override fun onSignedIn(redirectUri: String?) {
        // For example, "  " becomes null, so completeSignIn runs instead of opening an empty link.
        val uri = redirectUri?.takeUnless { it.isBlank() }
        if (uri != null) navigator.openUri(uri) else navigator.completeSignIn()
    }

    override fun onVerificationCodeRequested(phoneNumber: String) {
        navigator.goToNewFragment(SignInOtpCodeFragment.newInstance(phoneNumber, navigator.redirectUri))
    }
}
