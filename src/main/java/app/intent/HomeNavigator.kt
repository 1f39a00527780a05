/*
 * Each home card maps to one call. Only error details, learn-more and referral take arguments; the
 * rest open fixed screens.
 */
package app.intent

import app.model3.IssueModel

/**
 * Where the home screen leads: the screens behind its small cards, the details of a failed status,
 * the marketwide page and the referral screen.
 */
interface HomeNavigator : NavigationHandler {
    fun openBilling()

    fun openSupport()

    fun openWifiNetwork()

    /** Opens the Wi-Fi network screen of a unit whose Wi-Fi is turned off. */
    fun openWifiNetworkDisabled()

    fun openAppointment()

    /**
     * Receives the whole failed-status model, not an id.
     */
    fun openErrorDetails(details: IssueModel)

    fun openMarketwide()

    /**
     * Opens the url it is given; the caller picks the page.
     */
    fun openLearnMore(url: String)

    /** [referralUrl] may be null; the referral code is always passed on. */
    fun openReferral(referralUrl: String?, referralCode: String)
}
