package app.info

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Platform-independent app metadata.
 *
 * Used to distinguish builds of the application according to some criteria and to provide some related metadata.
 */
@Serializable(AppInfoSerializer::class)
interface AppInfo {
    /**
     * App id.
     */
    val id: String

    /**
     * Human-readable name of the app that should be displayed to the users.
     *
     * For example, `Demo app`.
     */
    val name: String

    /**
     * App version.
     */
    val version: String

    /**
     * Build number.
     */
    val versionCode: Long

    /**
     * Compilation stage of the application.
     *
     * Following values are supported by default: [AppBuildStage.DEVELOPMENT], [AppBuildStage.SNAPSHOT], [AppBuildStage.BETA], [AppBuildStage.RELEASE].
     */
    val stage: AppBuildStage

    /**
     * Application runtime environment.
     *
     * Following values are supported by default: [AppEnvironment.INTEGRATION], [AppEnvironment.STAGE], [AppEnvironment.PRODUCTION].
     */
    val environment: AppEnvironment

    /**
     * Debug mode is enabled.
     */
    val isDebug: Boolean

    /**
     * Build time.
     */
    val buildTime: Instant
}
