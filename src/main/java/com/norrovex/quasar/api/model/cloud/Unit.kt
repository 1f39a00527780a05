/*
 * Describes a cloud unit decoded from JSON, where usersiteId becomes null if its key is missing.
 * Equality uses only cloudId, not every field.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Unit(
    @SerialName("_id") val cloudId: String,
    @SerialName("serial") val serial: String,
    @SerialName("secret") val secret: String,
    @SerialName("usersite_id") val usersiteId: String? = null,
    @SerialName("type") val typeName: String,
) {
    // Units are identified by their cloud id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Unit && cloudId == other.cloudId
    }

    /**
     * Hashing only cloudId keeps hashCode consistent with equals. Two units with the same id but
     * different serials therefore count as one entry in a set.
     */
    override fun hashCode(): Int = cloudId.hashCode()
}
