package com.norrovex.quasar.api.model.cloud.usersite


/**
 * Returns the first guest network, or null if there is none.
 */
val RouterSettings.WiFi.guestNetwork: RouterSettings.WiFiNetwork?
    get() = networks.find { it.type == RouterSettings.WiFiNetwork.Type.GUEST }

// 31 minus the length of the longest band suffix across all networks.
val RouterSettings.WiFi.radioBandNameLengthRestriction: Int
    get() {
        // Bands without a suffix count as 0, and no bands at all gives 31. For example, a longest
        // suffix "-5G" of length 3 leaves 28.
        val maxNameLength = networks.flatMap { it.radioBands }
            .maxOfOrNull { it.ssidSuffix?.length ?: 0 } ?: 0
        return 31 - maxNameLength
    }

val RouterSettings.WiFi.primaryNetwork: RouterSettings.WiFiNetwork?
    get() = networks.find { it.type == RouterSettings.WiFiNetwork.Type.PRIMARY }

/**
 * Returns the first band of this type, or null.
 */
val RouterSettings.WiFiNetwork.artificialDualBand: RouterSettings.WiFiRadioBand?
    get() = radioBands.find { it.type == RouterSettings.WiFiRadioBand.Type.ARTIFICIAL_DUAL }

val RouterSettings.WiFiNetwork.dual24Band: RouterSettings.WiFiRadioBand?
    get() = radioBands.find { it.type == RouterSettings.WiFiRadioBand.Type.TWO_FOUR }

val RouterSettings.WiFiNetwork.dual5Band: RouterSettings.WiFiRadioBand?
    get() = radioBands.find { it.type == RouterSettings.WiFiRadioBand.Type.FIVE }

val RouterSettings.WiFiNetwork.dual6Band: RouterSettings.WiFiRadioBand?
    get() = radioBands.find { it.type == RouterSettings.WiFiRadioBand.Type.SIX }

val RouterSettings.WiFiNetwork.dualBand: RouterSettings.WiFiRadioBand?
    get() = radioBands.find { it.type == RouterSettings.WiFiRadioBand.Type.DUAL }

val RouterSettings.WiFiNetwork.hasAnyEnabledRadioBand: Boolean
    get() = radioBands.any { it.isEnabled }

val RouterSettings.WiFiNetwork.isGuest: Boolean
    get() = type == RouterSettings.WiFiNetwork.Type.GUEST

/**
 * A missing wifiEnabled value is treated as enabled.
 */
val RouterSettings.WiFi.isEnabled: Boolean
    get() = wifiEnabled ?: true

/**
 * Sets each band's SSID to [ssid] followed by the network's suffix; bands that include
 * their own SSID suffix also get that suffix appended.
 */
fun RouterSettings.WiFiNetwork.applySsidToBands(
    ssid: String,
    radioBands: List<RouterSettings.WiFiRadioBand> = this.radioBands
) = radioBands.map { band ->
    val validSsidSuffix = if (!ssidSuffix.isNullOrBlank()) ssidSuffix else null
    val bandSuffix = if (band.isSsidIncluded) band.ssidSuffix.orEmpty() else ""
    // A null or blank network suffix is dropped. For example, "Home", "-G" and an included band
    // suffix "-5" give "Home-G-5"; a band not included gets "Home-G".
    band.copy(
        ssid = if (band.isSsidIncluded) {
            "$ssid${validSsidSuffix.orEmpty()}$bandSuffix"
        } else {
            "$ssid${validSsidSuffix.orEmpty()}"
        }
    )
}

/**
 * Sets each band's SSID to [ssid] followed by [ssidSuffix]; bands that include
 * their own SSID suffix also get that suffix appended.
 */
fun List<RouterSettings.WiFiRadioBand>.withSsid(
    ssid: String,
    ssidSuffix: String?
): List<RouterSettings.WiFiRadioBand> {
    // A null or blank suffix is dropped once, before mapping every band.
    val validSsidSuffix = if (!ssidSuffix.isNullOrBlank()) ssidSuffix else null
    return map { band ->
        val bandSuffix = if (band.isSsidIncluded) band.ssidSuffix.orEmpty() else ""
        band.copy(
            ssid = if (band.isSsidIncluded) {
                "$ssid${validSsidSuffix.orEmpty()}$bandSuffix"
            } else {
                "$ssid${validSsidSuffix.orEmpty()}"
            }
        )
    }
}

/**
 * A network can be turned on or off when at least one of its bands can.
 */
val RouterSettings.WiFiNetwork.isToggable: Boolean
    get() = radioBands.any { it.isToggable }
