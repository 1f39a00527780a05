/*
 * Models one Wi-Fi client keyed by MAC address, where every other field may be null.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through CpeWifiClientSerializer rather than a generated serializer.
 */
@Serializable(with = CpeWifiClientSerializer::class)
data class CpeWifiClient(
    val macAddress: String,
    val signalStrength: Int?,
    val rssi: Int?,
    val snr: Int?,
    val alias: String?,
    val ipAddress4: String?,
    val ipAddress6: String?,
    val vendorClassId: String?,
    val hostName: String?,
    val active: Boolean?,
)
