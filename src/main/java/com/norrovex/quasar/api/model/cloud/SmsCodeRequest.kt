/*
 * Request body that serializes the phone number under the JSON key "phone".
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmsCodeRequest(
    @SerialName("phone") val phoneNumber: String,
)
