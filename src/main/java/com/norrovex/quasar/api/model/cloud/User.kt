/*
 * Describes a cloud user record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * such as "_id" and "billing_address" to properties. Only cloudId has no default, so a missing key
 * for any other field leaves it null or false.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("_id") val cloudId: String,
    val email: String? = null,
    val password: String? = null,
    val name: String? = null,
    val username: String? = null,
    @SerialName("internet") val internetUser: Boolean = false,
    @SerialName("referral_code") val referralCode: String? = null,
    @SerialName("billing_address") val billingAddress: BillingAddress? = null,
    @SerialName("phone") val phoneNumber: String? = null,
    @SerialName("preprovision_ssid") val preprovisionSsid: String? = null,
    @SerialName("preprovision_password") val preprovisionPassword: String? = null
) {

    /** Same as [internetUser]. */
    val isInternetUser: Boolean get() = internetUser

    // Users are identified by their cloud id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every other field is ignored, so two records with the same id and different emails are
        // equal, and a Set<User> keeps only one of them.
        return other is User && cloudId == other.cloudId
    }

    /**
     * Uses only cloudId, matching equals, so hash-based collections stay consistent.
     */
    override fun hashCode(): Int = cloudId.hashCode()

    @Serializable
    data class BillingAddress(@SerialName("first_name") val firstName: String?)

    companion object SerializedNames
}
