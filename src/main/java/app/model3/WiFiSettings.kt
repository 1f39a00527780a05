package app.model3

/**
 * The Wi-Fi networks a user can share: one entry per enabled radio band with a valid SSID, across
 * the primary and guest networks.
 */
data class WiFiSettings(
    val bands: List<WiFiRadioBandUIModel>,
)
