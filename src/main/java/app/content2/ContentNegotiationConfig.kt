/*
 * Collects content converters for content negotiation, pairing each converter with the content
 * type it sends and a matcher that decides which incoming types it handles. The interface overload
 * of register picks a matcher for the given type and forwards to the explicit overload. That
 * overload applies the configuration block to the converter first, then appends a Registration, so
 * registrations keep call order. supportedTypes joins the stream types with the defaults from
 * ContentNegotiation.
 */
package app.content2

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.Configuration
import io.ktor.serialization.ContentConverter
import kotlin.reflect.KClass

class ContentNegotiationConfig : Configuration {
    val supportedTypes: Set<KClass<*>> = (streamTypes + ContentNegotiation.defaultTypes()).toSet()

    internal val registrations: MutableList<Registration> = mutableListOf()

    private fun matcherFor(expected: ContentType) =
        object : ContentTypeMatcher {
            override fun contains(contentType: ContentType): Boolean {
                return contentType.match(expected)
            }
        }

    override fun <T : ContentConverter> register(
        contentType: ContentType,
        converter: T,
        configuration: T.() -> Unit
    ) {
        register(
            contentTypeToSend = contentType,
            converter = converter,
            contentTypeMatcher = if (contentType == ContentType.a_2.a.b()) {
                ContentTypeMatchers.any
            } else {
                matcherFor(contentType)
            },
            configuration = configuration
        )
    }

    /**
     * Registers [converter] with [contentTypeMatcher] after applying [configuration] to it.
     */
    fun <T : ContentConverter> register(
        contentTypeToSend: ContentType,
        converter: T,
        contentTypeMatcher: ContentTypeMatcher,
        configuration: T.() -> Unit
    ) {
        configuration(converter)
        val registration = Registration(converter, contentTypeToSend, contentTypeMatcher)
        // Duplicates are not checked, so registering the same type twice keeps both entries.
        registrations.add(registration)
    }

    internal class Registration(
        val converter: ContentConverter,
        val contentTypeToSend: ContentType,
        val contentTypeMatcher: ContentTypeMatcher,
    )
}
