/*
 * Authenticates with a PIN code and routes the outcome. A coroutine shows the navigator's loading
 * indicator and runs the authenticator on the default dispatcher. It then hides the indicator and
 * either reports success to the navigator or shows the input again with a message. A failure
 * inside the coroutine is logged, the indicator is hidden and the view is shown. onLoadingFinished
 * also hides the indicator after the base handling.
 */
package app.presenter

import app.connectivity.ConnectionResult
import app.coroutines.Dispatchers
import app.intent.Navigator
import app.logging.GlobalLogger
import app.res.StringRes
import app.router.UsersiteAuthenticator
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.view.TextInputView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PinAuthPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: TextInputView,
    private val navigator: Navigator,
    private val recoveryAuthWithPinCode: UsersiteAuthenticator,
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {
    private val pinLabel by resourceProvider.getItemAt(StringRes.wrongPinCode)
    private val errorMessage by resourceProvider.getItemAt(StringRes.pinAuthFailed)

    fun authWithPinCode(pinCode: String) {
        // A throw from authenticate or the result handling skips hideLoading below, so the handler
        // must hide the indicator itself. Without that, the loading indicator would stay on
        // screen.
        val handler =
            CoroutineExceptionHandler { _, throwable ->
                GlobalLogger.shared.error("Failed to auth with pin", throwable)
                navigator.hideLoading()
                view.show()
            }

        launch(handler) {
            navigator.showLoading()
            // Only the authenticate call moves to dispatchers.defaultDispatcher. The lines after
            // it resume in the launching context, where the navigator and view are used.
            val result =
                withContext(dispatchers.defaultDispatcher) {
                    recoveryAuthWithPinCode.authenticate(pinCode)
                }
            navigator.hideLoading()
            // Connected reports success, and WrongPin re-shows the input with the wrongPinCode
            // text. Any other result re-shows it with the pinAuthFailed text.
            when (result) {
                ConnectionResult.Connected ->
                    navigator.onAuthSuccess()

                ConnectionResult.WrongPin ->
                    view.showInput(pinLabel)

                else ->
                    view.showInput(errorMessage)
            }
        }
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideLoading()
    }
}
