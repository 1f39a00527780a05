/*
 * Uses the show/hide pair of LoadingNavigator rather than Loadable; both setting pages open
 * without arguments.
 */
package app.intent

/**
 * Navigation of the station display settings screen: back, the two setting pages it leads to,
 * and the loading shown while a changed display setting is saved.
 */
interface UnitDisplaySettingsNavigator : NavigationHandler, LoadingNavigator {
    fun showFirstSetting()

    fun showSecondSetting()
}
