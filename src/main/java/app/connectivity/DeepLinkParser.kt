/*
 * Turns a deep-link string into a UrlRoute by prefix matching, returning null for anything it does
 * not recognise. The scheme is checked first, then route prefixes are tried in order and the first
 * match wins.
 */
package app.connectivity

fun UrlRoute.Companion.parseRoute(uri: String): UrlRoute? {
    if ((uri.startsWith("acme://")) ||
            (uri.startsWith("http://")) ||
            uri.startsWith("https://")
    ) {
        return when {
            uri.startsWith("acme://acme.example/appointments/reschedule") ->
                UrlRoute.RescheduleRoute(uri)

            uri.startsWith("acme://acme.example/account/billing_card/edit") ->
                UrlRoute.BillingCardEditRoute(uri)

            uri.startsWith("acme://acme.example/account/profile/edit") ->
                UrlRoute.ProfileEditRoute(uri)
            uri.startsWith("https://cockpit.cloud.acme.example/profile") ->
                UrlRoute.ProfileEditRoute(uri)

            uri.startsWith("acme://acme.example/account/plan/edit") ->
                UrlRoute.PlanEditRoute(uri)
            uri.startsWith("https://cockpit.cloud.acme.example/plan/edit") ->
                UrlRoute.PlanEditRoute(uri)

            uri.startsWith("acme://acme.example/shareacme") ->
                UrlRoute.ShareRoute(uri)
            uri.startsWith("https://acme.example/shareacme") ->
                UrlRoute.ShareRoute(uri)

            else -> null
        }
    }
    return null
}
