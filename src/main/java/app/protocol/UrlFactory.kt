package app.protocol

import android.net.Uri

/**
 * Parses a link string (app scheme or http/https) so its parts can be read.
 */
object UrlFactory {

    fun parse(url: String): ParsedUrl = ParsedUrl(Uri.parse(url))

    class ParsedUrl(private val uri: Uri) {

        /**
         * Each query parameter by name with its first value, decoded; empty for a link without a
         * query or one that is not hierarchical.
         */
        fun queryParameters(): Map<String, String?> =
            if (uri.isHierarchical) {
                // queryParameterNames holds each name once, so associateWith builds one entry per
                // name.
                uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
            } else {
                // Uri's query methods throw UnsupportedOperationException on a non-hierarchical
                // link such as "mailto:x?a=1", hence the check.
                emptyMap()
            }
    }
}
