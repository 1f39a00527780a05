/*
 * Handles exceptions from WAN updates. It logs the failure together with the presenter's current
 * wanSettings, hides the presenter view's loading indicator and shows a snackbar on the host view.
 */
package app.presenter

import app.logging.GlobalLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class WanModelUpdateErrorHandler(
    private val presenter: InternetSettingsPresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        GlobalLogger.shared.error(
            message = "Error updating Wan model in Usersite with model = ${presenter.wanSettings}.",
            e = exception
        ).also {
            presenter.view.hideLoading()
            presenter.hostView.showSnackbar(null)
        }
    }
}
