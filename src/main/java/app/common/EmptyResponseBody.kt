/*
 * Each create call wraps a new zero-length byte array, so callers never share one body instance.
 */
package app.common

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * A response body with no content and no media type, for responses made locally instead of read from the network.
 */
object EmptyResponseBody {
    @JvmStatic
    fun create(): ResponseBody = ByteArray(0).toResponseBody(null)
}
