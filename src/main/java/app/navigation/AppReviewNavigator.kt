/*
 * Drives the in-app rating flow: it shows a cancellable confirm dialog, reports each outcome to
 * analytics, and opens the app's store listing. The store is tried through a market URI first and,
 * if no activity can handle it, through the web listing URL. The dialog message is built once at
 * construction from string resources.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.dialog.FragmentHost
import navigation.AppReviewActions
import navigation.ParentListener
import analytics.AnalyticsProvider
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider

class AppReviewNavigator(
    appContext: Context,
    fragment: Fragment,
    dialogHost: FragmentHost,
    parentsListener: ParentListener,
    private val resourceProvider: ResourceProvider,
    private val analyticsProvider: AnalyticsProvider
) : BaseFragmentNavigator(fragment, parentsListener), AppReviewActions, ItemFinder by resourceProvider {

    private val messageText = getItemAt(StringRes.appName)
    /**
     * Formats the rateAppMessage resource with the app name value; this runs eagerly during
     * construction, not when the prompt is shown.
     */
    private val title = formatterFor(StringRes.rateAppMessage)(messageText.value)
    private val dialogConfig by lazy { createDialogConfig(dialogHost, fragment) }

    private val packageName = appContext.packageName
    private val marketUri = Uri.parse("market://details?id=${packageName}")
    private val webUri = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")

    fun formatterFor(id: Int) = resourceProvider.formattedString(id)

    override fun openStore() {
        // startActivity throws ActivityNotFoundException when nothing handles the market scheme,
        // and the catch then sends the user to the web listing instead.
        try {
            launchActivity(::marketIntent)
        } catch (e: ActivityNotFoundException) {
            launchActivity(::webIntent)
        }
    }

    override fun showRatingPrompt(positiveAction: () -> Unit, negativeAction: () -> Unit) {
        analyticsProvider.trackEvent("App Review _ Shown")
        dialogConfig.show(
            { ratePositiveResult(positiveAction) },
            { rateNegativeResult(negativeAction) },
            message = title
        )
    }

    override fun dismissDialog() {
        dialogConfig.dismissDialog()
    }

    private fun marketIntent(context: Context): Intent {
        // The Sent event is tracked when the intent is built, before the activity is started, and
        // the web fallback tracks nothing.
        analyticsProvider.trackEvent("App Review _ Sent")
        return Intent(Intent.ACTION_VIEW, marketUri).apply {
            // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a task of its own.
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }
    }

    private fun webIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, webUri)
    }

    private fun rateNegativeResult(negativeAction: () -> Unit) {
        negativeAction()
        analyticsProvider.trackEvent("App Review _ Canceled")
    }

    /**
     * The caller's action runs before the Rate event is tracked; rateNegativeResult keeps the same
     * order for Canceled.
     */
    private fun ratePositiveResult(positiveAction: () -> Unit) {
        positiveAction()
        analyticsProvider.trackEvent("App Review _ Rate")
    }

    private fun createDialogConfig(dialogHost: FragmentHost, fragment: Fragment) =
        ConfirmDialogController(
            dialogHost,
            lazy { fragment.childFragmentManager },
            existingTitle = StringRes.rateDialogTitle,
            existingButtonPositive = StringRes.rateButton,
            existingMessage = StringRes.rateDialogMessage,
            existingButtonNegative = StringRes.cancelButton,
            isCancellable = true
        )

}
