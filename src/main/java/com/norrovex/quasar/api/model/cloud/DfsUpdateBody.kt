/*
 * Serializable body pairing a unit serial with two DFS flags, written under the keys serial,
 * enabled and try_dfs_first.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DfsUpdateBody(
    @SerialName("serial")
    val unitSerial: String,
    @SerialName("enabled")
    val dfsEnabled: Boolean,
    @SerialName("try_dfs_first")
    val tryDfsFirst: Boolean,
)
