/*
 * Sealed set of deep-link targets, each holding the raw URI it was parsed from. Only
 * RescheduleRoute reads data out of it, taking the "id" query parameter once at construction.
 */
package app.connectivity

import app.protocol.UrlFactory

sealed interface UrlRoute {

    class RescheduleRoute(val uri: String) : UrlRoute {

        public val id: String? = UrlFactory.parse(uri).queryParameters().get("id")

        companion object
    }

    class BillingCardEditRoute(private val uri: String) : UrlRoute {
        companion object
    }

    class ProfileEditRoute(private val uri: String) : UrlRoute {
        companion object
    }

    class PlanEditRoute(private val uri: String) : UrlRoute {
        companion object
    }

    class ShareRoute(private val uri: String) : UrlRoute {
        companion object
    }

    companion object
}
