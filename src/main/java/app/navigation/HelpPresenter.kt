/*
 * Sends the help flow to the primary help screen with the default transition, or to the secondary
 * screen with a slide-from-bottom transition.
 */
package app.navigation

import app.intent.HelpScreenNavigator
import navigation.ParentListener as ParentsListener
import app.screens.FindShortcodeFragment
import app.screens.PrimaryHelpScreen
import app.screens.SecondaryHelpScreen
import transition.SlideBottomTransition

class HelpPresenter(
    fragment: FindShortcodeFragment,
    parentsListener: ParentsListener
) :
    BaseFragmentNavigator(fragment, parentsListener), HelpScreenNavigator {
    override fun showPrimaryScreen() {
        parentListener.navigateToPage(PrimaryHelpScreen.create())
    }

    override fun showSecondaryScreen() {
        parentListener.navigateToPage(
            SecondaryHelpScreen.create(), SlideBottomTransition
        )
    }

}
