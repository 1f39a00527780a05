package app.component

import app.protocol.ResolvedUrl
import app.protocol.UrlFactory
import app.protocol.descend

/**
 * Interface that represents a URL source.
 */
interface PathSource {

    /**
     * Base URL.
     */
    fun invoke(): ResolvedUrl

    /**
     * Resolves the [path] relative to the base URL.
     */
    fun resolve(path: String): ResolvedUrl {
        // Base path segments come first, then the given path's segments.
        val root = invoke()
        return with(UrlFactory.builder(root)) {
            // A leading slash is dropped so the path is appended to the base instead of producing
            // an empty first segment.
            descend(
                *(root.pathSegments() + path.removePrefix("/")
                    .split('/'))
                    .toTypedArray()
            )
            build()
        }
    }
}
