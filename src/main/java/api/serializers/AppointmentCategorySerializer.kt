/*
 * Converts AppointmentCategory to and from a single JSON string. serialize hands off to
 * writeValue, which emits the category's cloudName, and deserialize maps that string back through
 * fromCloudName.
 */
package api.serializers

import app.logging.GlobalLogger
import com.norrovex.quasar.api.model.cloud.AppointmentCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class AppointmentCategorySerializer : KSerializer<AppointmentCategory> {
    /**
     * Declared as a primitive string so that formats treat the category as one text value rather
     * than as an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AppointmentCategory", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: AppointmentCategory
    ) {
        writeValue(encoder, value)
    }

    fun writeValue(
        encoder: Encoder,
        value: AppointmentCategory
    ) {
        // Writes only the API string, the form fromCloudName reads back.
        encoder.encodeString(
            value.cloudName
        )
    }

    // Missing, unknown or unreadable values fall back to SERVICE_VISIT.
    override fun deserialize(decoder: Decoder): AppointmentCategory {
        try {
            // Decoding through the nullable string serializer lets a JSON null arrive here as
            // null, and fromCloudName then receives it instead of the decoder throwing.
            val value: String? = decoder.decodeSerializableValue(String.serializer().nullable)

            return AppointmentCategory.fromCloudName(value) ?: AppointmentCategory.SERVICE_VISIT
        } catch (e: Exception) {
            // The error is logged before the fallback, so a bad value still leaves a trace even
            // though the caller gets a category back.
            GlobalLogger.shared.error("Error parsing AppointmentCategory.", e)
            return AppointmentCategory.SERVICE_VISIT
        }
    }
}
