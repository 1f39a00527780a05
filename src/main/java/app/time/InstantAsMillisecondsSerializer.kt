/*
 * Writes an Instant as epoch milliseconds under a Long descriptor. On reading, it accepts either a
 * number or an ISO-8601 string.
 */
package app.time

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data object InstantAsMillisecondsSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor
        get() = Long.serializer().descriptor

    override fun deserialize(decoder: Decoder): Instant {
        // Any exception from decodeLong leads to the string attempt, not only a type mismatch. A
        // string that is not a valid instant then throws from parse.
        return try {
            // Try to deserialize as long
            Instant.fromEpochMilliseconds(decoder.decodeLong())
        } catch (e: Exception) {
            // Fall back to deserializing as string and parsing
            Instant.parse(decoder.decodeString())
        }
    }

    /**
     * Sub-millisecond digits are dropped, so a round-tripped instant can differ from the original
     * by less than 1 ms.
     */
    override fun serialize(encoder: Encoder, value: Instant) {
        // Always serialize as milliseconds
        encoder.encodeLong(value.toEpochMilliseconds())
    }
}
