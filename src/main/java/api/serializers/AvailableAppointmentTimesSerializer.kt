/*
 * Converts an available appointment slot to and from a JSON array of two strings, the arrival
 * window start and then the end. Writing formats each bound with toString, and reading parses each
 * string with the injected time provider, so a round trip needs the provider to accept that text.
 * It works only with JSON encoders and decoders.
 */
package api.serializers

import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.time.TimeProvider2 as TimeProvider

// A time range is written as a two-element JSON array: [start, end].
class AvailableAppointmentTimesSerializer
    (private val timeProvider: TimeProvider) : KSerializer<AvailableAppointmentTimes.AvailableAppointmentSlot> {
    // Described as a list of strings to match the two-element array that is actually written.
    override val descriptor: SerialDescriptor =
        ArrayListDescriptor(
            String.serializer().descriptor
        )

    override fun serialize(
        encoder: Encoder,
        value: AvailableAppointmentTimes.AvailableAppointmentSlot
    ) {
        writeValue(encoder, value)
    }

    fun writeValue(
        encoder: Encoder,
        value: AvailableAppointmentTimes.AvailableAppointmentSlot
    ) {
        // The cast throws ClassCastException when the format is not JSON.
        val jsonEncoder: JsonEncoder = encoder as JsonEncoder
        val array: JsonArray = buildJsonArray {
            add(JsonPrimitive(value.arrivalWindowStart.toString()))
            add(JsonPrimitive(value.arrivalWindowEnd.toString()))
        }
        jsonEncoder.encodeJsonElement(array)
    }

    override fun deserialize(decoder: Decoder): AvailableAppointmentTimes.AvailableAppointmentSlot {
        // Any other JSON shape fails this cast. An array with fewer than two elements makes get(0)
        // or get(1) throw, and elements after the second are ignored.
        val array: JsonArray = (decoder as JsonDecoder).decodeJsonElement() as JsonArray
        val start = timeProvider.parse(
            array.get(0).jsonPrimitive.content
        )
        val end = timeProvider.parse(
            array.get(1).jsonPrimitive.content
        )
        return AvailableAppointmentTimes.AvailableAppointmentSlot(start, end)
    }
}
