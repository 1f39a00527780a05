/*
 * Fetches one record from the injected provider and passes its title and detail to the view as a
 * pair.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.ui.di.UserProvider
import app.view.PairView

class IssuePresenter(
    dispatchers: Dispatchers,
    private val issueModelProvider: UserProvider,
    private val view: PairView,
) : ScopedPresenter(dispatchers) {

    fun showIssue() {
        val issue = issueModelProvider.getUser()
        view.showPair(issue.title, issue.detail)
    }
}
