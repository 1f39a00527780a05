package app.viewmodel

/**
 * The row that shows the held-back default services when tapped; the title is its identity.
 */
data class LoadMoreServicesViewModel(val title: String) : BaseViewModel(title)
