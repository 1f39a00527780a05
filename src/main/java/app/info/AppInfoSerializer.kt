/*
 * Writes any AppInfo as an AppInfoSnapshot and reads it back with the snapshot's serializer, so
 * decoding always produces an AppInfoSnapshot.
 */
package app.info

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppInfoSerializer : KSerializer<AppInfo> {
    /**
     * Reusing the snapshot's descriptor keeps the encoded form identical to serializing
     * AppInfoSnapshot directly.
     */
    override val descriptor = AppInfoSnapshot.serializer().descriptor

    override fun deserialize(decoder: Decoder): AppInfo {
        return decoder.decodeSerializableValue(AppInfoSnapshot.serializer())
    }

    override fun serialize(encoder: Encoder, value: AppInfo) {
        // Any implementation is written as its snapshot
        encoder.encodeSerializableValue(
            serializer = AppInfoSnapshot.serializer(),
            value = value.toSnapshot(),
        )
    }
}
