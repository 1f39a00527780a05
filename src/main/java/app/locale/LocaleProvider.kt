package app.locale

/**
 * Gives the locale the app formats and sorts text in.
 */
interface LocaleProvider
