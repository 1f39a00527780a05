package app.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Compilation stage of the application.
 *
 * Following values are supported by default: `development`, `snapshot`, `beta`, `release`.
 *
 * @property value - string value of [AppBuildStage]
 */
@Serializable
@SerialName("com.norrovex.mobile.common.AppBuildStage")
@JvmInline
value class AppBuildStage private constructor(val value: String) {
    /**
     * The constructor is private, so stage values are only created here. Callers get plain strings
     * from the getter.
     */
    companion object {
        private val DEVELOPMENT = AppBuildStage("development")

        private val SNAPSHOT = AppBuildStage("snapshot")

        private val BETA = AppBuildStage("beta")

        private val RELEASE = AppBuildStage("release")

        private val ALL = setOf(
            DEVELOPMENT,
            SNAPSHOT,
            BETA,
            RELEASE,
        )

        /**
         * Returns the raw string "release", not an AppBuildStage.
         */
        fun getRelease() = RELEASE.value
    }
}
