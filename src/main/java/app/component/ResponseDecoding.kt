package app.component

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

/**
 * Converts the body of [response] into the type in [typeInfo] without looking at the status.
 */
internal suspend fun <T> decodeBody(response: HttpResponse, typeInfo: TypeInfo): T = response.body(typeInfo)

/**
 * The body as the type in [typeInfo] on a success status; any other status throws
 * [com.norrovex.quasar.api.http.HttpException] with that status.
 */
internal suspend fun <T> HttpResponse.parseResponse(typeInfo: TypeInfo): T = wrap<T>(typeInfo).body()
