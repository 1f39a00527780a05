/*
 * Holds a billing summary decoded with kotlinx.serialization, where SerialName maps the JSON
 * snake_case keys onto camelCase properties, including plan, optional invoice and optional charge
 * records.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing upcoming_invoice or last_charge keys decode to null through their defaults, but
 * default_payment_method has no default, so JSON without it fails to decode.
 */
@Serializable
data class BillingSummary(
    val plan: BillingPlan,
    @SerialName("upcoming_invoice") val upcomingInvoice: BillingInvoice? = null,
    @SerialName("last_charge") val lastCharge: BillingCharge? = null,
    @SerialName("default_payment_method") val defaultPaymentMethod: String
) {

    /**
     * The amount stays an integer count of cents, so 1999 stands for 19.99; unit_type alone may be
     * absent.
     */
    @Serializable
    data class BillingPlan(
        @SerialName("amount") val amountCents: Int,
        val name: String,
        @SerialName("download_mbps") val download: Int,
        @SerialName("upload_mbps") val upload: Int,
        @SerialName("unit_type") val unitType: String? = null,
    )

    /**
     * date is an ISO-8601 string, read with InstantIso8601Serializer.
     */
    @Serializable
    data class BillingInvoice(
        @SerialName("amount") val amountCents: Int,
        @SerialName("date") @Serializable(InstantIso8601Serializer::class) val timeInstance: Instant
    )

    /**
     * Like BillingInvoice, but payment_method is also required.
     */
    @Serializable
    data class BillingCharge(
        @SerialName("amount") val amountCents: Int,
        @SerialName("date") @Serializable(InstantIso8601Serializer::class) val timeInstance: Instant,
        @SerialName("payment_method") val paymentMethod: String,
    )

    @Serializable
    data class BillingCard(
        val brand: String,
        val last4: String
    )
}
