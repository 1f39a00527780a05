/*
 * Wraps a Ktor HttpResponse so its body decodes as typeInfo.
 */
package app.component

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

internal fun <T> HttpResponse.wrap(typeInfo: TypeInfo): ComponentDescriptor<T> =
    KtorResponse(this, typeInfo)
