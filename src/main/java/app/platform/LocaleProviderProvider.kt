package app.platform

import app.locale.LocaleProvider
import java.util.Locale

/**
 * The platform's locale: the JVM default, read on each access so a changed system locale is seen.
 */
object LocaleProviderProvider : LocaleProvider {
    override val locale: Locale
        get() = Locale.getDefault()
}
