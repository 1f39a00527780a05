package app.navigation

import app.screens.ScanFragment
import app.screens.ScreentimeNoRulesFragment
import app.screens.ScreentimeRulesListFragment
import com.norrovex.quasar.navigator.NavigatorListener
import com.norrovex.quasar.navigator.ScanNavigator
import transition.FadeScaleInTransition

class ScanPresenter(
    fragment: ScanFragment,
    parentsListener: NavigatorListener
) : BaseFragmentNavigator(fragment, parentsListener), ScanNavigator {
    /**
     * Each page is built once and kept, so returning to it reuses the same fragment instance.
     */
    private var scanPage: ScreentimeRulesListFragment? = null
    private var detailPage: ScreentimeNoRulesFragment? = null

    override fun showDetailPage() {
        if (detailPage == null) {
            detailPage = ScreentimeNoRulesFragment.newInstance()
        }
        // The null check above guarantees a value here; the let only narrows the nullable type.
        detailPage?.let {
            navigateToPage(it, pageTransition = FadeScaleInTransition)
        }
    }

    override fun showScanPage() {
        if (scanPage == null) {
            scanPage = ScreentimeRulesListFragment.newInstance()
        }
        scanPage?.let {
            navigateToPage(it, pageTransition = FadeScaleInTransition)
        }
    }

    override fun release() {
        // Both pages get onContentReady on release, whichever of them was ever created.
        scanPage?.onContentReady()
        detailPage?.onContentReady()
    }
}
