/*
 * A footer with a title and link text; the title is its identity.
 */
package app.viewmodel

data class SupportFooterViewModel(
    val title: String,
    val linkText: String,
) : BaseViewModel(title)
