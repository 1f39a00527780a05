package app.presenter

import app.coroutines.Dispatchers
import app.info.AppInfo
import app.info.Environment
import app.view.LoadingView

class AboutPresenter(
    dispatchers: Dispatchers,
    private val appInfo: AppInfo,
    private val view: LoadingView
) : ScopedPresenter(dispatchers = dispatchers) {

    fun showAppTitle() {
        val appName = appInfo.appName
        // The default environment value means the name is not ready yet, so loading is shown
        // instead.
        if (appName == Environment.defaultValue()) view.showLoading()
        else view.showInfo(appName.normalize().replaceFirstChar { it.uppercase() })
    }

    fun showVersion() {
        view.showWarning("1.27.1")
    }
}
