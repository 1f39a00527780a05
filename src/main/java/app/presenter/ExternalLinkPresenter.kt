package app.presenter

import android.net.Uri
import app.cloud.HelpUrlProvider
import app.cloud.SettingsUrlProvider
import app.cloud.SupportUrlProvider
import app.connectivity.UrlRoute
import app.connectivity.parse
import app.coroutines.Dispatchers
import app.intent.DeepLinkNavigator
import app.res.StringRes
import app.settings.SecuritySettings
import app.settings.UserSettings
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider

internal class ExternalLinkPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val navigator: DeepLinkNavigator,
    private val getEditBillingUrl: SupportUrlProvider,
    private val getEditProfileUrl: SettingsUrlProvider,
    private val getEditPlanUrl: HelpUrlProvider,
    private val securitySettings: SecuritySettings,
    private val userSettings: UserSettings
) : ScopedPresenter(dispatchers),
    ItemFinder by resourceProvider {

    private val genericErrorMessage by resourceProvider.getItemAt(StringRes.error_link_generic)
    private val unsupportedLinkMessage by resourceProvider.getItemAt(StringRes.error_unsupported_link)

    fun handleDeepLink(
        uri: Uri?
    ) {
        // All four URLs are read up front, even though at most one is used for a given route.
        val shareUrl = userSettings.getShareUrl()
        val billingUrl = getEditBillingUrl.getData()
        val profileUrl = getEditProfileUrl.getData()
        val planUrl = getEditPlanUrl.getData()

        // A null uri or an unparseable string yields a null route, which is reported as
        // unsupported.
        val route = uri?.toString()?.let(UrlRoute::parse)

        when {
            route == null -> navigator.showUnsupportedLink(unsupportedLinkMessage)
            // With security settings disabled, any parseable link goes to the browser, skipping
            // every in-app route below.
            !securitySettings.isEnabled -> navigator.openInBrowser(uri.toString())
            route is UrlRoute.RescheduleRoute -> navigator.openReschedule(route.id)
            // A matching edit route whose URL is null falls through to the unsupported-link
            // message instead of opening.
            route is UrlRoute.BillingCardEditRoute && billingUrl != null -> {
                navigator.openBillingEdit(billingUrl, genericErrorMessage)
            }
            route is UrlRoute.ProfileEditRoute && profileUrl != null -> {
                navigator.openProfileEdit(profileUrl, genericErrorMessage)
            }
            route is UrlRoute.PlanEditRoute && planUrl != null -> {
                navigator.openPlanEdit(planUrl, genericErrorMessage)
            }
            // The share title is read only here, after the share URL has been found non-null.
            route is UrlRoute.ShareRoute && shareUrl != null -> {
                navigator.openShare(userSettings.getShareTitle(), shareUrl)
            }
            else -> navigator.showUnsupportedLink(unsupportedLinkMessage)
        }
    }
}
