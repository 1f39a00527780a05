/*
 * Help navigator for the station pairing screen. The help, tutorial and about pages open through
 * the parent listener, the latter two with a slide-from-bottom transition, and openLink views the
 * help URL taken from the string resources.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import app.res.StringRes
import app.screens.AboutFragment
import app.screens.FindShortcodeFragment
import app.screens.PairStationFragment
import app.screens.TutorialFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.navigator.HelpNavigator
import com.norrovex.quasar.navigator.NavigatorListener
import transition.SlideBottomTransition

class HelpPresenter2(
    fragment: PairStationFragment,
    parentsListener: NavigatorListener,
    private val resourceProvider: ResourceProvider
) : BaseFragmentNavigator(fragment, parentsListener), HelpNavigator, ItemFinder {
    /**
     * Resolved only when url is first read.
     */
    private val urlResource: Lazy<String> = getItemAt(StringRes.helpUrl)

    override fun showHelpPage() {
        parentListener.navigateToPage(FindShortcodeFragment.newInstance())
    }

    override fun showTutorial() {
        parentListener.navigateToPage(TutorialFragment.newInstance(), SlideBottomTransition)
    }

    override fun openLink() {
        // The help URL string is read here, on the first link tap, rather than when the presenter
        // is built.
        launchActivity { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
    }

    override fun showAbout() {
        parentListener.navigateToPage(AboutFragment.newInstance(), SlideBottomTransition)
    }

    override fun getItemAt(resId: Int): Lazy<String> = resourceProvider.getItemAt(resId)

    override fun findItem(resId: Int): Lazy<String> = resourceProvider.findItem(resId)

    private val url: String
        get() = urlResource.value
}
