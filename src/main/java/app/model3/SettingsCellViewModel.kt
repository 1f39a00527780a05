/*
 * Describes one settings row with a title, optional description and end text, and a type whose
 * code is handed to the base view model.
 */
package app.model3

import app.res.Defaults
import app.viewmodel.BaseViewModel

data class SettingsCellViewModel(
    val titleText: String,
    val descriptionText: String? = null,
    val endText: String? = null,
    val titleTextAppearanceResId: Int = Defaults.titleTextAppearance,
    val type: SettingsType
) : BaseViewModel(type.code)
