package app.component

import app.protocol.ComponentScope
import app.protocol.HttpStatus
import app.protocol.isSuccess
import com.norrovex.quasar.api.http.HttpException
import io.ktor.client.statement.HttpResponse
import xg.BodyConverter
import io.ktor.util.reflect.TypeInfo

internal class KtorResponse(
    private val httpResponse: HttpResponse,
    private val typeInfo: TypeInfo
) : ComponentDescriptor {

    /**
     * Priority is the raw HTTP status code.
     */
    override val priority: Int
        get() = httpResponse.status().code()

    /**
     * Only success statuses are converted; any other status throws with that status.
     */
    override suspend fun instantiate(): Any? = with(httpResponse) {
        if (status().isSuccess()) {
            return BodyConverter.convert(this, typeInfo)
        }

        throw HttpException(status())
    }

    override val factory: HttpStatus
        get() = httpResponse.status()

    override val name: String
        get() = httpResponse.status().description()

    override val scope: ComponentScope
        get() = httpResponse.scope()

    /**
     * Equality and hash use both the response and the type info, so the same response with
     * different target types stays distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KtorResponse) return false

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
