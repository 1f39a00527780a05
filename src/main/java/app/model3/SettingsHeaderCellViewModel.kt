/*
 * Describes a settings section header whose text is also handed to the base view model.
 */
package app.model3

import androidx.annotation.DrawableRes
import app.viewmodel.BaseViewModel

data class SettingsHeaderCellViewModel(val headerText: String, @DrawableRes val iconResId: Int) : BaseViewModel(headerText)
