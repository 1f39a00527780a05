/*
 * Shows the environment value from appInfo as a title on the view, or a loading state, and sends a
 * fixed string through the view's warning call.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.info.AppInfo
import app.view.LoadingView

class AboutPresenter(
    dispatchers: Dispatchers,
    private val appInfo: AppInfo,
    private val view: LoadingView
) : ScopedPresenter(dispatchers = dispatchers) {

    fun showAppTitle() {
        val appName = appInfo.environment.value
        // A blank or empty value shows loading; otherwise "STAGING" is lowercased and capitalized
        // to "Staging".
        if (appName.isBlank()) view.showLoading()
        else view.showInfo(appName.lowercase().replaceFirstChar { it.uppercase() })
    }

    fun showVersion() {
        view.showWarning("1.27.1")
    }
}
