package app.network.model

/**
 * The plan's download and upload rates in Mbps, the speeds a speed test result is measured
 * against.
 */
data class BillingLimits(
    val download: Int,
    val upload: Int,
)
