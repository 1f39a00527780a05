package serialization

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder

object JsonDecoders {
    /**
     * Returns this decoder as a [JsonDecoder], failing with an [IllegalStateException]
     * if it is not one.
     */
    @JvmStatic
    fun Decoder.asJsonDecoder(): JsonDecoder {
        // The safe cast yields null for any other decoder type, so the error branch runs instead
        // of a ClassCastException.
        return this as? JsonDecoder ?: error(
            "This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${this::class}"
        )
    }
}
