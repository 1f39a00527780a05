/*
 * A selectable service row identified by cloudId, with flags that can be changed.
 */
package app.viewmodel

data class CustomServiceViewModel(
    val cloudId: String,
    val name: String,
    val iconResId: Int,
    var selected: Boolean = false,
    var multiSelected: Boolean = false,
) : BaseViewModel(cloudId)
