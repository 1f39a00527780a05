/*
 * Runs a shortcode login and turns its result into view feedback. A loading indicator is shown
 * before authenticate runs on the default dispatcher. It is hidden on both the normal path and the
 * exception path.
 */
package app.presenter

import app.cloud.LoginResult
import app.cloud.ShortcodeLogin
import app.coroutines.Dispatchers
import app.intent.LoadingNavigator
import app.logging.GlobalLogger
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.view.RefreshView
import app.view.SnackbarView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcodeLoginPresenter(
    dispatchers: Dispatchers,
    resourceProvider: ResourceProvider,
    private val view: RefreshView,
    private val navigator: LoadingNavigator,
    private val shortcodeLogin: ShortcodeLogin
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {

    /**
     * Delegated to whatever getItemAt returns for SHORTCODE_LOGIN. It is used only as the Expired
     * snackbar text.
     */
    private val authLabel by getItemAt(StringRes.SHORTCODE_LOGIN)

    fun loginWithShortcode(code: String) {
        // An exception in the launched block ends here instead: it hides loading and shows a
        // snackbar with no message.
        val errorHandler = CoroutineExceptionHandler { _, e ->
            GlobalLogger.e("Problem authenticating with shortcode", e)
            navigator.hideLoading()
            view.showSnackbar(null)
        }

        launch(errorHandler) {
            navigator.showLoading()

            val result = withContext(getDispatchers().defaultDispatcher()) {
                shortcodeLogin.authenticate(code)
            }

            navigator.hideLoading()

            // Expired offers a retry that calls loginWithShortcode again with the same code.
            // Results not listed here show a plain snackbar.
            when (result) {
                is LoginResult.Success -> view.refresh()
                is LoginResult.Pending -> view.stopRefresh()
                is LoginResult.Failure -> view.stopRefresh()
                is LoginResult.Expired -> view.showSnackbarWithOptions(
                    authLabel, SnackbarView.SnackbarDuration.LONG,
                    { loginWithShortcode(code) }, StringRes.RETRY, null, null, null
                )
                else -> view.showSnackbar(null)
            }
        }
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideLoading()
    }

}
