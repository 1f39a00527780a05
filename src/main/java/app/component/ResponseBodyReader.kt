package app.component

import com.norrovex.quasar.api.http.HttpException

/**
 * Receives the body, or returns null when receiving it throws [HttpException].
 */
internal suspend fun <T> ComponentDescriptor<T>.receiveBodyOrNull(): T? {

    // A failed body read yields null instead of an exception, so error messages can still be
    // built.
    return try {
        body()
    } catch (e: HttpException) {
        null
    }
}
