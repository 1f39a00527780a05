/*
 * From the issue detail screen, opens the update flow as an UpdateDhcp screen created with
 * isUpdate true, sliding in from the bottom through the parent listener.
 */
package app.navigation

import navigation.ParentListener as ParentsListener
import app.intent.ScreenNavigator
import app.screens.IssueDetailFragment
import app.screens.UpdateDhcp
import transition.SlideBottomTransition

class ScreenPresenter(
    fragment: IssueDetailFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment = fragment,
    parentsListener = parentsListener
), ScreenNavigator {

    override fun openUpdateFlow() {
        parentListener.navigate(
            UpdateDhcp.create(
                isUpdate = true
            ),
            transition = SlideBottomTransition
        )
    }
}
