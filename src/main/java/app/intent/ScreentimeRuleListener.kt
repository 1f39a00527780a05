/*
 * updateServices delivers the service list together with three filter switches in one call;
 * updateMacs delivers the chosen MAC addresses.
 */
package app.intent

import navigation.ParentListener

/**
 * Receives the edits of the rule editor's sub-pages (sites and devices) into the rule being edited.
 */
interface ScreentimeRuleListener : ParentListener {
    fun updateServices(
        services: List<String>,
        googleSafeSearch: Boolean,
        youtubeRestricted: Boolean,
        explicitContentFilter: Boolean
    )

    fun updateMacs(macs: List<String>)
}
