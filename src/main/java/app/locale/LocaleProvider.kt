package app.locale

import java.util.Locale

/**
 * Gives the locale the app formats and sorts text in.
 */
interface LocaleProvider {
    val locale: Locale
}
