package app.intent2

/**
 * An intent sent from a screen to its view model.
 */
interface Action
