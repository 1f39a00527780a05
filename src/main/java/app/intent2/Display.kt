package app.intent2

/**
 * A state a screen displays.
 */
interface Display
