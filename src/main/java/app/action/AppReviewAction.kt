/*
 * Plain constants with no fields; only which one is dispatched matters.
 */
package app.action

/**
 * Actions dispatched to the app store by the app-review controller: whether the rate-app prompt
 * may be shown.
 */
enum class AppReviewAction {
    ALLOW,
    PROHIBIT,
    RUN_SPEEDTEST,
}
