package com.norrovex.quasar.api.model.cloud

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data classes and inline classes for push-notification token registration.
 *
 * This wrapper only includes a platform constant for android.
 */
object PushNotificationRegistration {

    /**
     * Platform a push-notification token is registered for.
     */
    @Serializable
    @JvmInline
    value class Platform(val value: String) {
        companion object {
            /**
             * This is the only predefined platform; any other string still deserializes into a
             * Platform unchanged.
             */
            val android: Platform = Platform("android")
        }
    }

    /**
     * Register a push-notification token to receive push-notifications to your device.
     */
    @Serializable
    data class Request(
        val token: String,
        val platform: Platform
    )

    /**
     * Response detailing the details related to the registered push-notification token.
     */
    @Serializable
    data class Response(
        @SerialName("_id")
        val id: String,
        @SerialName("registration-arm")
        val registrationArm: String? = null,
        val token: String,
        @SerialName("user_id")
        val userId: String? = null,
        val platform: Platform? = null,
        val updated: Instant? = null
    )
}
