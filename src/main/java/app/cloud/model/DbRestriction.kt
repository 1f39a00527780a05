/*
 * Carries one restriction record as immutable values: a start and end Int, an enabled flag, seven
 * weekday flags and three content-filter flags.
 */
package app.cloud.model

/**
 * Generated equals and copy cover all sixteen fields.
 */
data class DbRestriction(
    val cloudId: String,
    val name: String?,
    val startTimeMin: Int,
    val endTimeMin: Int,
    val enabled: Boolean,
    val type: String?,
    val sunday: Boolean,
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean,
    val googleSafeSearch: Boolean,
    val youtubeRestricted: Boolean,
    val explicitContentFilter: Boolean
)
