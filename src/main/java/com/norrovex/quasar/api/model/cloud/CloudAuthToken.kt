/*
 * Holds one token string that is read from and written to JSON.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.Serializable

@Serializable
data class CloudAuthToken(
    val token: String,
)
