/*
 * Adapts a Ktor HttpResponse to ComponentDescriptor: status, description and headers are read
 * straight from the response, while the body is decoded with the stored TypeInfo only when asked
 * for and only on a 2xx status.
 */
package app.component

import com.norrovex.quasar.api.http.HttpException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo

internal class KtorResponse<T>(
    private val httpResponse: HttpResponse,
    private val typeInfo: TypeInfo
) : ComponentDescriptor<T> {

    override fun getStatusCode(): Int = httpResponse.status.value

    /**
     * A status outside 200..299 throws HttpException with that status instead of decoding, which
     * is what lets receiveBodyOrNull turn it into null.
     */
    override suspend fun body(): T = with(httpResponse) {
        if (status.isSuccess()) {
            return body(typeInfo)
        }

        throw HttpException(status)
    }

    override fun getStatus(): HttpStatusCode = httpResponse.status

    override fun getStatusDescription(): String = httpResponse.status.description

    override fun getHeaders(): Headers = httpResponse.headers

    /**
     * Equality needs both the same response and the same TypeInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KtorResponse<*>) return false

        if (httpResponse != other.httpResponse) return false
        return typeInfo == other.typeInfo
    }

    override fun hashCode(): Int {
        var result = httpResponse.hashCode()
        result = 31 * result + typeInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "KtorResponse(httpResponse=$httpResponse, typeInfo=$typeInfo)"
    }
}
