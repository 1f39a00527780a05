package app.presenter

import android.net.Uri
import app.cloud.HelpUrlProvider
import app.cloud.SettingsUrlProvider
import app.cloud.SupportUrlProvider
import app.connectivity.UrlRoute
import app.connectivity.parseRoute
import app.coroutines.Dispatchers
import app.intent.DeepLinkNavigator
import app.res.StringRes
import app.device3.SecuritySettings
import user.UserSettings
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
        // All four values are read up front, even though at most one is used for a given route.
        val shareUrl = userSettings.getReferralCode()
        val billingUrl = getEditBillingUrl.buildUrl()
        val profileUrl = getEditProfileUrl.buildUrl()
        val planUrl = getEditPlanUrl.buildUrl()

        // A null uri or an unparseable string yields a null route, which is reported as
        // unsupported.
        val route = uri?.toString()?.let(UrlRoute::parseRoute)

        when {
            route == null -> navigator.showErrorAndFinish(unsupportedLinkMessage)
            // Without a signed-in session, any parseable link goes to sign-in with the link as
            // its redirect, skipping every in-app route below.
            !securitySettings.hasSession() -> navigator.openSignIn(uri.toString())
            route is UrlRoute.RescheduleRoute -> navigator.openReschedule(route.id)
            // A matching edit route whose URL is null falls through to the unsupported-link
            // message instead of opening.
            route is UrlRoute.BillingCardEditRoute && billingUrl != null -> {
                navigator.openEditBilling(billingUrl, genericErrorMessage)
            }
            route is UrlRoute.ProfileEditRoute && profileUrl != null -> {
                navigator.openEditProfile(profileUrl, genericErrorMessage)
            }
            route is UrlRoute.PlanEditRoute && planUrl != null -> {
                navigator.openEditPlan(planUrl, genericErrorMessage)
            }
            // A share link opens the user's own referral code; the name is read only here.
            route is UrlRoute.ShareRoute && shareUrl != null -> {
                navigator.openReferral(userSettings.getBillingName(), shareUrl)
            }
            else -> navigator.showErrorAndFinish(unsupportedLinkMessage)
        }
    }
}
