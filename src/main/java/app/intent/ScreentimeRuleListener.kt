package app.intent

/**
 * Receives the edits of the rule editor's sub-pages (sites and devices) into the rule being edited.
 */
interface ScreentimeRuleListener {
    fun updateServices(
        services: List<String>,
        googleSafeSearch: Boolean,
        youtubeRestricted: Boolean,
        explicitContentFilter: Boolean
    )

    fun updateMacs(macs: List<String>)
}
