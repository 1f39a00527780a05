/*
 * Builds an HttpException carrying the response status, with the body appended to the message, or
 * "null" when the status is not successful.
 */
package app.component

import com.norrovex.quasar.api.http.HttpException

internal suspend fun ComponentDescriptor<*>.buildResponseException(
    message: String? = null,
    cause: Throwable? = null
): HttpException {
    val responseBody = receiveBodyOrNull()

    return HttpException(
        status,
        if (message == null) {
            "HTTP Response Body: $responseBody"
        } else {
            "$message; HTTP Response Body: $responseBody"
        },
        cause
    )
}
