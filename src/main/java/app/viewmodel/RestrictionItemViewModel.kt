package app.viewmodel

/**
 * One row of the screen-time rules list; the restriction's cloud id is the item identity, so
 * toggling or renaming keeps the row in place.
 */
data class RestrictionItemViewModel(
    val cloudId: String,
    val restrictionName: String,
    val restrictedDevices: String,
    val restrictionTime: String,
    val enabled: Boolean,
    val iconResId: Int,
    val loading: Boolean = false
) : BaseViewModel(cloudId)
