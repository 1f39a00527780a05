package app.component

import kh.HttpResponse
import zh.TypeInfo

/**
 * Pairs the response with the type its body will be converted into.
 */
internal fun HttpResponse.wrap(typeInfo: TypeInfo): ComponentDescriptor =
    KtorResponse(this, typeInfo)
