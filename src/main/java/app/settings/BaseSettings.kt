/*
 * Gives each settings interface a backing store, and a default clear that wipes that whole store
 * rather than only its own keys.
 */
package app.settings

import app.settings.store.SettingsStore

/**
 * Common base of the settings interfaces: each is kept in a [SettingsStore].
 */
interface BaseSettings {
    val settings: SettingsStore

    /** Removes every value kept in [settings]. */
    fun clear() {
        settings.clear()
    }
}
