package app.platform

import app.locale.LocaleProvider

/**
 * The platform's locale.
 */
object LocaleProviderProvider : LocaleProvider
