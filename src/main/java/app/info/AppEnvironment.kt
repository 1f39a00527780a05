package app.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Application runtime environment.
 *
 * Following values are supported by default: `integration`, `stage`, `production`.
 *
 * @property value - string value of [AppEnvironment]
 */
@Serializable
@SerialName("com.norrovex.mobile.common.AppEnvironment")
@JvmInline
value class AppEnvironment private constructor(val value: String) {
    /**
     * The constructor is private, so environment values are only created here. Callers get plain
     * strings from the getters.
     */
    companion object {
        private val INTEGRATION = AppEnvironment("integration")

        private val STAGE = AppEnvironment("stage")

        private val PRODUCTION = AppEnvironment("production")

        private val ALL = setOf(
            INTEGRATION,
            STAGE,
            PRODUCTION,
        )

        /**
         * These getters return raw strings, not AppEnvironment instances.
         */
        fun getIntegration() = INTEGRATION.value

        fun getProduction() = PRODUCTION.value

        fun getStage() = STAGE.value
    }
}
