package app.common

import android.content.Context
import app.build.BuildFlavor
import app.info.AppEnvironment
import app.res.StringRes
import app.ui.di.ComposedListener
import kotlinx.datetime.Instant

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

}
