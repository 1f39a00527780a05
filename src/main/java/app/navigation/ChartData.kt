/*
 * The three legal-page URLs come through ItemFinder, which is delegated to the resource provider.
 * Each option cell launches a VIEW intent for one URL, so the system chooses the app that opens
 * it. Back goes straight to the navigator listener.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import app.intent.SingleDepProductG
import app.res.StringRes
import app.screens.AppInfoSettingsFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.navigator.NavigatorListener

/**
 * The app info screen's navigator (about the app and its legal notices): back to the screen it came from, and its
 * three option cells open the legal pages in the browser: the terms of service, the privacy policy and the notices.
 */
class ChartData(
    private val resourceProvider: ResourceProvider,
    fragment: AppInfoSettingsFragment,
    private val navigatorListener: NavigatorListener,
) : BaseFragmentNavigator(fragment, navigatorListener), SingleDepProductG, ItemFinder by resourceProvider {

    /**
     * Each URL is a delegated property over getItemAt, which ItemFinder supplies through
     * resourceProvider.
     */
    private val termsUrl by getItemAt(StringRes.termsUrl)
    private val privacyUrl by getItemAt(StringRes.privacyUrl)
    private val noticesUrl by getItemAt(StringRes.noticesUrl)

    override fun navigateBack() = navigatorListener.navigateBack()

    override fun openFirstOption() = openPage(termsUrl)

    override fun openSecondOption() = openPage(privacyUrl)

    override fun openThirdOption() = openPage(noticesUrl)

    /**
     * One helper serves all three cells; launchActivity builds the intent from this lambda.
     */
    private fun openPage(url: String) = launchActivity { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
}
