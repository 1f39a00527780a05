/*
 * Reports SIGNED_IN only when a session exists and a user id is stored; otherwise it reports
 * SIGNED_OUT.
 */
package app.cloud

import app.pairing.SignInState
import app.device3.SecuritySettings
import app.device3.UserSettings

class SignInStateUseCase(
    private val securitySettings: SecuritySettings,
    private val userSettings: UserSettings,
) {
    /**
     * The infix and does not short-circuit, so both conditions are always evaluated.
     */
    fun signInState(): SignInState = if (securitySettings.hasSession() and (userSettings.userId != null)) {
        SignInState.SIGNED_IN
    } else {
        SignInState.SIGNED_OUT
    }
}
