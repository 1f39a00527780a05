/*
 * Declares InputStream as the one stream type merged into supportedTypes.
 */
package app.content2

import java.io.InputStream
import kotlin.reflect.KClass

internal val streamTypes: Set<KClass<*>> = setOf(InputStream::class)
