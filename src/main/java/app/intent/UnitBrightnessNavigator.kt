package app.intent

/**
 * Navigation of the station's brightness screen: back, and the loading shown while the day and
 * night brightness are saved.
 */
interface UnitBrightnessNavigator : NavigationHandler, Loadable
