/*
 * Rule card content whose numeric id is passed to BaseViewModel.
 */
package app.viewmodel

data class ScreentimeTemplateRuleCardViewModel(
    val id: Int,
    val title: String,
    val description: String,
    val iconResId: Int
) : BaseViewModel(id)
