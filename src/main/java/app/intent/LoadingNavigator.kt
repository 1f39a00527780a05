/*
 * Mixed into UnitDisplaySettingsNavigator; it carries no message or progress value.
 */
package app.intent

/**
 * Shows and hides a screen's blocking loading indicator while a request runs.
 */
interface LoadingNavigator {
    fun showLoading()

    fun hideLoading()
}
