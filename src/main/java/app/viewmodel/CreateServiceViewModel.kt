/*
 * An entry row whose title is its identity; clearEntry can be changed.
 */
package app.viewmodel

data class CreateServiceViewModel(
    val title: String,
    var clearEntry: Boolean = false,
) : BaseViewModel(title)
