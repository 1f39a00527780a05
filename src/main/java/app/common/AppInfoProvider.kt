package app.common

import android.content.Context
import app.build.BuildFlavor
import app.info.AppBuildStage
import app.info.AppEnvironment
import app.info.AppInfo
import app.info.AppInfoSerializer
import app.res.StringRes
import app.ui.di.ComposedListener
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Provides application information such as app ID and name.
 */
class AppInfoProvider(
    private val context: Context,
    private val buildConfig: BuildConfig
) : ComposedListener {

    override fun getId(): String = "com.example.management"
    /**
     * Resolved from context on each call, so the name follows the current locale.
     */
    override fun getName(): String = context.getString(StringRes.appName)
    override fun versionName(): String = buildConfig.versionName()
    /**
     * Always false and always production, whatever the build config says.
     */
    override fun isDebug(): Boolean = false
    override fun environment(): String = AppEnvironment.getProduction()
    override fun buildDate(): Instant =
        Instant.parse(buildConfig.buildDate())
    override fun versionCode(): Long = buildConfig.versionCode()
    override fun flavor(): String = BuildFlavor.current()

    /**
     * These values as an [AppInfo]. Stage and environment are created only by their serializers, so the snapshot
     * is read through [AppInfoSerializer] from the same fields.
     */
    fun toAppInfo(): AppInfo = Json.decodeFromJsonElement(
        AppInfoSerializer,
        buildJsonObject {
            put("id", getId())
            put("name", getName())
            put("version", versionName())
            put("version_code", versionCode())
            put("stage", AppBuildStage.getRelease())
            put("environment", environment())
            put("is_debug", isDebug())
            put("build_time", buildDate().toString())
        },
    )
}
