package app.util

import android.util.Patterns

/**
 * Patterns for the site addresses a user types in, e.g. as a custom screen-time service.
 */
object UrlPatterns {
    /** A leading scheme such as "http://" or "https://"; removing it leaves the host part. */
    val schemePattern = Regex("^[a-z][a-z0-9+.\\-]*://")
}

/**
 * True when the whole string is a web address (host with optional port and path), e.g.
 * "example.com" or "www.example.com/videos"; blank text is not.
 */
fun String.isValidUrl(): Boolean = isNotBlank() && Patterns.WEB_URL.matcher(this).matches()
