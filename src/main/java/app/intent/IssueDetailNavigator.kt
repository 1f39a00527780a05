/*
 * Neither call takes the issue, so implementers must already know which issue is shown.
 */
package app.intent

/**
 * Navigation of the issue detail screen: back from the toolbar and on to the help for the issue
 * from its action button.
 */
interface IssueDetailNavigator : NavigationHandler {
    fun navigateBack()

    fun navigateToDetails()
}
