package app.network.model

/**
 * How many restrictions cover a device ([count]) and how many of those are in force now
 * ([activeCount]).
 */
data class RestrictionCount(
    val count: Int,
    val activeCount: Int,
)
