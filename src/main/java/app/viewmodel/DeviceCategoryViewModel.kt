/*
 * Pairs a device category, which is also its identity, with an activated flag.
 */
package app.viewmodel

import app.category.DeviceCategory

data class DeviceCategoryViewModel(
    val category: DeviceCategory,
    val activated: Boolean,
) : BaseViewModel(category)
