/*
 * Holds a referral code, with an optional name alongside it.
 */
package app.model3

data class UserReferralModel(val name: String?, val code: String)
