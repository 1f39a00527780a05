/*
 * Service section header whose title is also passed to BaseViewModel.
 */
package app.viewmodel

data class ServiceHeaderViewModel(val title: String) : BaseViewModel(title)
