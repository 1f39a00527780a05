/*
 * Builds a list descriptor for the given element type that reports the serial name
 * kotlin.collections.ArrayList, and delegates everything else to listSerialDescriptor.
 */
package api.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class ArrayListDescriptor(elementDesc: SerialDescriptor) :
    SerialDescriptor by listSerialDescriptor(elementDesc) {
    override val serialName: String
        get() {
            return "kotlin.collections.ArrayList"
        }
}
