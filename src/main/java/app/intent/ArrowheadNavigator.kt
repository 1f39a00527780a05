package app.intent

/**
 * Navigation of the station's ambient widget (Arrowhead) customization screen: back, and the
 * loading shown while the chosen widgets are saved.
 */
interface ArrowheadNavigator : NavigationHandler, Loadable
