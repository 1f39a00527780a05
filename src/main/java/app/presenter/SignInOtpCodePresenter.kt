/*
 * Runs the phone sign-in code screen. Each intent is turned into a flow of results, using the
 * current state where needed. FormFieldsMapper reduces those results into PhoneLoginState, which
 * is then bound. An error that reaches catch is logged and completes the stream, so later intents
 * are not handled.
 */
package app.presenter

import app.appointmentstate.PhoneLoginAction
import app.appointmentstate.PhoneLoginState
import app.appointmentstate.PhoneVerificationResult
import app.handlers.FormFieldsMapper
import app.intent2.StateViewModel
import app.logging.GlobalLogger
import app.login.OtpSignInHandler
import app.login.ResendCodeHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn

class SignInOtpCodePresenter internal constructor(
    private val reducer: FormFieldsMapper,
    private val updateCode: ResendCodeHandler,
    private val signIn: OtpSignInHandler
) : StateViewModel<PhoneLoginAction, PhoneLoginState>() {

    override fun createFlow() = reducer

    override fun onStart() {
        super.onStart()
        bindState(collectOnMain(perform(getIntents()) { intent, state ->
            when (intent) {
                is PhoneLoginAction.Load -> flowOf(
                    PhoneVerificationResult.PhoneNumberLoaded(intent.phoneNumber)
                )
                is PhoneLoginAction.UpdateCode -> updateCode.resendCode(intent, state)
                is PhoneLoginAction.Reset -> signIn.signIn(intent, state)
            }
        })).catch { error ->
            GlobalLogger.shared.error("Unexpected error in SignInOtpCodePresenter.", error)
        }.launchIn(getCoroutineScope())
    }
}
