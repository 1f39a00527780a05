package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A service (app or site group) a restriction can block, as the cloud API sends it. [entries] are
 * the domains that make up the service.
 */
@Serializable
data class Service(
    @SerialName("_id") val cloudId: String,
    val name: String,
    val description: String? = null,
    val icon: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("domains") val entries: List<String> = emptyList(),
)
