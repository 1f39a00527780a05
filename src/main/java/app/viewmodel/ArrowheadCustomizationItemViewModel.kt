/*
 * One selectable widget option for an ambient config slot; its name is also its base identity.
 */
package app.viewmodel

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class ArrowheadCustomizationItemViewModel(
    val name: String,
    val imageResourceId: Int,
    val isSelected: Boolean,
    val slot: RouterSettings.AmbientConfig.SlotPosition,
    val type: RouterSettings.AmbientConfig.WidgetType,
) : BaseViewModel(name)
