/*
 * Pairs the default service view models with the custom ones, kept as two separate lists.
 */
package app.model3

import app.viewmodel.CustomServiceViewModel
import app.viewmodel.ServiceViewModel

data class ScreentimeServiceModel(
    val defaultServices: List<ServiceViewModel>,
    val customServices: List<CustomServiceViewModel>
)
