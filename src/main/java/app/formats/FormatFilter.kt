package app.formats

import qm.MessageFormat

/**
 * Passes a [MessageFormat] to every registered [MessageConsumer].
 *
 * Every non-null value returned by [MessageConsumer.consume] is collected.
 *
 * @param format The [MessageFormat] to filter.
 * @return A list of [SingleDepProductG] instances collected from all consumers
 *         that handled the format.
 */
fun collectFormats(format: MessageFormat): List<SingleDepProductG> {
    // Consumers returning null are skipped; the result keeps the order of formats, and an empty
    // registry yields an empty list.
    val results = ArrayList<SingleDepProductG>()

    formats.forEach {
        val result = it.consume(format)

        if (result != null) {
            results.add(result)
        }
    }
    return results
}
