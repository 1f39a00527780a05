/*
 * Switches the screen time fragment's child area between the rules list and the no-rules page,
 * using a fade-scale transition. Each page is created the first time it is needed and then kept,
 * so switching back reuses the same instance. A reselect tells whichever pages exist so far that
 * their content is ready.
 */
package app.navigation

import app.screens.ScreentimeFragment
import app.screens.ScreentimeNoRulesFragment
import app.screens.ScreentimeRulesListFragment
import com.norrovex.quasar.navigator.NavigatorListener
import app.intent.ScreentimeNavigator
import transition.FadeScaleInTransition

class ScanPresenter(
    fragment: ScreentimeFragment,
    parentsListener: NavigatorListener
) : BaseFragmentNavigator(fragment, parentsListener), ScreentimeNavigator {
    private var scanPage: ScreentimeRulesListFragment? = null
    private var detailPage: ScreentimeNoRulesFragment? = null

    override fun navigateToUnrestricted() {
        if (detailPage == null) {
            detailPage = ScreentimeNoRulesFragment.create()
        }
        detailPage?.let {
            goToChildFragment(it, transition = FadeScaleInTransition)
        }
    }

    override fun navigateToRestricted() {
        if (scanPage == null) {
            scanPage = ScreentimeRulesListFragment.newInstance()
        }
        scanPage?.let {
            goToChildFragment(it, transition = FadeScaleInTransition)
        }
    }

    override fun handleReselect() {
        scanPage?.onContentReady()
        detailPage?.onContentReady()
    }
}
