/*
 * Selectable service row that forwards its ServiceData key to BaseViewModel.
 */
package app.viewmodel

data class ServiceViewModel(
    val serviceData: ServiceData,
    val name: String,
    var selected: Boolean
) : BaseViewModel(serviceData.key)
