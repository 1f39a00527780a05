/*
 * One labelled option in a single choice, identified by its label.
 */
package app.viewmodel

data class SingleChoiceViewModel(
    val label: String,
    val selected: Boolean,
) : BaseViewModel(uniqueId = label)
