package app.presenter

import app.cloud.LoginResult
import app.cloud.ShortcodeLogin
import app.coroutines.Dispatchers
import app.intent.Navigator
import app.logging.GlobalLogger
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.view.RefreshView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcodeLoginPresenter(
    dispatchers: Dispatchers,
    resourceProvider: ResourceProvider,
    private val view: RefreshView,
    private val navigator: Navigator,
    private val shortcodeLogin: ShortcodeLogin
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {

    private val authLabel by getStringById(StringRes.SHORTCODE_LOGIN)

    fun loginWithShortcode(code: String) {
        val errorHandler = CoroutineExceptionHandler { _, e ->
            GlobalLogger.e("Problem authenticating with shortcode", e)
            navigator.dismissLoading()
            view.showError()
        }

        // Any exception thrown inside reaches the handler, which hides the loading indicator and
        // shows the error state.
        launch(errorHandler) {
            navigator.showLoading()

            val result = withContext(dispatchers.defaultDispatcher) {
                shortcodeLogin.authenticate(code)
            }

            // Loading is dismissed before the result is handled, so a retry offered for an expired
            // code starts from a hidden indicator.
            navigator.dismissLoading()

            when (result) {
                is LoginResult.Success -> view.refresh()
                is LoginResult.Pending -> view.stopRefresh()
                is LoginResult.Failure -> view.stopRefresh()
                is LoginResult.Expired -> view.showMessage(
                    authLabel,
                    onAction = { loginWithShortcode(code) },
                    actionLabel = StringRes.RETRY
                )
                else -> view.showError()
            }
        }
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        // The loading indicator is also dismissed whenever loading finishes.
        navigator.dismissLoading()
    }

}
