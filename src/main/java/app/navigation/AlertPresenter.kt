/*
 * Implements the alert screen's navigator by handing the rating prompt, the store link and dialog
 * dismissal to a single AppReviewNavigator. That delegate is built once, when the presenter is
 * constructed, from the same context, listener, resources and analytics the presenter receives.
 */
package app.navigation

import android.content.Context
import analytics.AnalyticsProvider
import app.screens.AlertFragment
import app.ui.di.ResourceProvider
import com.norrovex.quasar.navigator.AlertNavigator
import com.norrovex.quasar.navigator.NavigatorListener

class AlertPresenter(
    appContext: Context,
    fragment: AlertFragment,
    parentsListener: NavigatorListener,
    resourceProvider: ResourceProvider,
    analyticsProvider: AnalyticsProvider
) : BaseFragmentNavigator(fragment, parentsListener), AlertNavigator {
    private val appReviewNavigator: AppReviewNavigator = fragment.appReviewNavigator(
        appContext,
        parentsListener,
        resourceProvider,
        analyticsProvider
    )

    override fun showRatingPrompt(
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        appReviewNavigator.showRatingPrompt(positiveAction, negativeAction)
    }

    override fun openStore() {
        appReviewNavigator.openStore()
    }

    override fun dismissDialog() {
        appReviewNavigator.dismissDialog()
    }
}

/**
 * The fragment is passed both as the owning fragment and as the dialog host, so the review dialogs
 * attach to this alert screen.
 */
private fun AlertFragment.appReviewNavigator(
    appContext: Context,
    parentsListener: NavigatorListener,
    resourceProvider: ResourceProvider,
    analyticsProvider: AnalyticsProvider
): AppReviewNavigator = AppReviewNavigator(
    appContext = appContext,
    fragment = this,
    dialogHost = this,
    parentsListener = parentsListener,
    resourceProvider = resourceProvider,
    analyticsProvider = analyticsProvider
)
