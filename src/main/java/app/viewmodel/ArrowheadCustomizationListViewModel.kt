/*
 * Groups the widget options offered for one slot and uses that slot as its base identity.
 */
package app.viewmodel

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class ArrowheadCustomizationListViewModel(
    val name: String,
    val slot: RouterSettings.AmbientConfig.SlotPosition,
    val items: List<ArrowheadCustomizationItemViewModel>,
) : BaseViewModel(slot)
