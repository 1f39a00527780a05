package api.serializers

import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayListDescriptor(elementDesc: SerialDescriptor) :
    AbstractListDescriptor(elementDesc) {
    /**
     * Reports the serial name of a Kotlin ArrayList, so the descriptor reads as an ordinary list.
     */
    override val serialName: String
        get() {
            return "kotlin.collections.ArrayList"
        }
}
