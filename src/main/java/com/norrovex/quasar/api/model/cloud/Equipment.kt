package com.norrovex.quasar.api.model.cloud

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class used for deserializing JSON responses from the cloud deployment
 *
 * @property cloudId a globally unique identifier
 * @property userId the user id
 * @property created the time of creation
 * @property type the equipment type
 * @property macAddress the MAC address of this piece of equipment
 * @property event the event type
 * @property scannedBy the ID of whoever scanned the piece of equipment
 */
@Serializable
data class Equipment(
    @SerialName("_id") val cloudId: String,
    @SerialName("user_id") val userId: String,
    val created: Instant,
    val type: String,
    @SerialName("serial") val macAddress: String? = null,
    val event: String? = null,
    @SerialName("scanned_by") val scannedBy: String? = null
)
