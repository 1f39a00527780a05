/*
 * Models a network device decoded from JSON by kotlinx.serialization, with absent optional keys
 * defaulting to null or false. Instances sharing a cloudId compare equal even when other fields
 * differ.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Device(
    @SerialName("_id")
    val cloudId: String,
    val mac: String,
    val name: String? = null,
    val hostname: String? = null,
    val wireless: Boolean = false,
    val manufacturer: String? = null,
    val category: String? = null,
    @SerialName("category_auto")
    val categoryAuto: String? = null,
    @SerialName("ip_address")
    val ipAddress: String? = null,
    val paused: Boolean = false,
    val screentime: Boolean = false,
    val issue: Boolean = false,
) {
    // Devices are identified by their cloud id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Device && cloudId == other.cloudId
    }

    /**
     * Hashes only cloudId to match equals, so equal devices land in the same hash bucket.
     */
    override fun hashCode(): Int = cloudId.hashCode()
}
