/*
 * Keeps one process-wide application context and opens the package's default preferences file from
 * it. setAppContext must run before createSettings.
 */
package app.prefs

import app.settings.store.SettingsStore
import android.content.Context

private var appContext: Context? = null

fun createSettings(): SettingsStore {
    // Throws if setAppContext was never called or was given null.
    val context = appContext!!
    val prefs = context.getSharedPreferences(
        "${context.packageName}_preferences",
        Context.MODE_PRIVATE
    )!!
    return SharedPrefsSettings(prefs)
}

fun setAppContext(context: Context?) {
    appContext = context
}
