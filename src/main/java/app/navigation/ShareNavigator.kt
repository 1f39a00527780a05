/*
 * Handles the home networks screen's two sheet actions. Closing asks the navigator listener to
 * finish the activity. Sharing wraps the text in a plain-text send intent and shows it through a
 * chooser, and the kind of context decides how that chooser is started.
 */
package app.navigation

import analytics.AnalyticsProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.intent.SheetNavigator
import app.screens.HomeNetworksFragment
import app.ui.di.ResourceProvider
import com.norrovex.quasar.navigator.NavigatorListener

/**
 * Navigator of [HomeNetworksFragment]. Closing finishes the hosting activity; sharing sends the
 * text through the system's share sheet. Built by ContextPresenterFactory8.
 */
class ShareNavigator(
    private val context: Context,
    resourceProvider: ResourceProvider,
    fragment: HomeNetworksFragment,
    private val navigatorListener: NavigatorListener,
    analyticsProvider: AnalyticsProvider,
) : BaseFragmentNavigator(fragment, navigatorListener), SheetNavigator {

    override fun closeSheet() {
        navigatorListener.finishActivity()
    }

    override fun shareText(text: String) {
        // ACTION_SEND with the text/plain type and EXTRA_TEXT lets the user pick any app that
        // accepts shared text.
        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // A null chooser title lets the system use its default heading. Outside an activity the
        // chooser needs a new task.
        val chooser = Intent.createChooser(shareIntent, null)
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
