/*
 * Builds the settings list adapter from a cell delegate typed AdapterListener and a
 * SettingsHeaderCellAdapter. They are given as a list with the cell delegate first, and stable ids
 * are not set.
 */
package app.providers

import app.factory2.AdapterListener
import app.factory2.DelegateAdapter
import app.factory2.SettingsHeaderCellAdapter

abstract class SettingsAdapterFactory {
    companion object {
        fun createSettingsList(
            settingsCellAdapter: AdapterListener,
            settingsHeaderCellAdapter: SettingsHeaderCellAdapter,
        ) = DelegateAdapter(listOf(
            settingsCellAdapter,
            settingsHeaderCellAdapter,
        ))
    }
}
