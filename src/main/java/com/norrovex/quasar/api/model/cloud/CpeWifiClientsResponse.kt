/*
 * Wraps a list of Wi-Fi clients, and a missing hosts field decodes as an empty list.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.Serializable

@Serializable
data class CpeWifiClientsResponse(
    val hosts: List<CpeWifiClient> = emptyList(),
)
