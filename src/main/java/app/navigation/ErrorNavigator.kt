/*
 * Builds a fresh issue detail screen on each showError and hands it to goToFragment from
 * BaseActivityPresenter, which places it in the activity.
 */
package app.navigation

import app.screens.IssueDetailFragment
import com.norrovex.quasar.ui.activity.ErrorActivity

/**
 * Navigator of the error activity: it shows the issue detail screen in the activity's container
 * and is the parent the activity's screens navigate through.
 */
class ErrorNavigator(
    activity: ErrorActivity
) : BaseActivityPresenter(activity), app.intent.ErrorNavigator {

    override fun showError() {
        goToFragment(IssueDetailFragment.create())
    }
}
