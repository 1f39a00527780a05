/*
 * Decodes a cloud ping reply that carries only a success flag.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnitPing(
    @SerialName("success") val success: Boolean
)
