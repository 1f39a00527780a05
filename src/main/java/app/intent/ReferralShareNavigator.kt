/*
 * shareReferral takes no link; the implementer supplies the text that is shared.
 */
package app.intent

/**
 * Navigator of the referral screen: back, and sharing the referral link through the system's
 * share sheet.
 */
interface ReferralShareNavigator : NavigationHandler {
    fun shareReferral()
}
