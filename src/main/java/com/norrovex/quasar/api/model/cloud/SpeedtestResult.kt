/*
 * Decodes a cloud speedtest reply with kotlinx.serialization and renames its JSON keys to clearer
 * property names. The measured figures sit in the nested Payload.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpeedtestResult(
    @SerialName("id") val cloudId: String,
    @SerialName("request_id") val requestId: String,
    @SerialName("success") val isSuccess: Boolean,
    @SerialName("payload") val payload: Payload? = null,
) {
    /**
     * Payload becomes null when the JSON has no payload key. Once it is present, all three fields
     * are required.
     */
    @Serializable
    data class Payload(
        @SerialName("ping") val ping: Int,
        @SerialName("download") val downloadKbps: Double,
        @SerialName("upload") val uploadKbps: Double,
    )
}
