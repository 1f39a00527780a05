package app.model3

/**
 * What the station info screen shows: the unit's formatted serial or MAC address, its address
 * on the network and its software version (or "not available" texts).
 */
data class RouterInfo(
    val model: String,
    val url: String,
    val notes: String?,
)
