package app.formats

import java.util.ServiceLoader

/**
 * Registered [MessageConsumer] format handlers, discovered with [ServiceLoader].
 */
val formats: List<MessageConsumer> = ServiceLoader.load(
    MessageConsumer::class.java,
    MessageConsumer::class.java.classLoader
).toList()
