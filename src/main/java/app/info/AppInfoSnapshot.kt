/*
 * Concrete serializable AppInfo that AppInfoSerializer reads and writes for every implementation.
 */
package app.info

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without SerialName (version, stage, environment) are keyed by their property names;
 * the others use snake_case keys.
 */
@Serializable
@SerialName("com.norrovex.mobile.common.AppInfoSnapshot")
class AppInfoSnapshot(
    @SerialName("id")
    override val id: String,
    @SerialName("name")
    override val name: String,
    override val version: String,
    @SerialName("version_code")
    override val versionCode: Long,
    override val stage: AppBuildStage,
    override val environment: AppEnvironment,
    @SerialName("is_debug")
    override val isDebug: Boolean,
    @SerialName("build_time")
    override val buildTime: Instant,
) : AppInfo
