/*
 * Header holding only a title, which also goes to BaseViewModel.
 */
package app.viewmodel

data class ScreentimeTemplateRuleHeaderViewModel(
    val title: String
) : BaseViewModel(title)
