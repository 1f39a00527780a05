package app.component

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments

/**
 * Interface that represents a URL source.
 */
interface PathSource {

    /**
     * Base URL.
     */
    fun invoke(): Url

    /**
     * Resolves the [path] relative to the base URL.
     */
    fun resolve(path: String): Url {
        // Base path segments come first, then the given path's segments.
        val root = invoke()
        return with(URLBuilder(root)) {
            // A leading slash is dropped so the path is appended to the base instead of producing
            // an empty first segment.
            appendPathSegments(path.removePrefix("/").split('/'))
            build()
        }
    }
}
