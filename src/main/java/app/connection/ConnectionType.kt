/*
 * Sorts a device stat into one of three connection kinds, each paired with the resource of its
 * label.
 */
package app.connection

import app.res.StringRes
import com.norrovex.quasar.api.model.stats.DeviceStat

/**
 * How a device reaches the router: by cable or on one of the two Wi-Fi bands. [stringResId] is
 * the label shown for it.
 */
enum class ConnectionType(val stringResId: Int) {
    WIRED(StringRes.wiredLabel),
    WIRELESS_2_4(StringRes.wireless24Label),
    WIRELESS_5(StringRes.wireless5Label);

    companion object {
        /** Frequencies from this value up (in GHz) are on the 5 GHz band. */
        private const val FIVE_GHZ_BAND_START = 4.9f

        /**
         * A wired stat gives [WIRED]; a wireless one the band of its frequency, which may come in
         * GHz or in MHz. Null when a wireless stat carries no frequency.
         */
        fun fromStat(stat: DeviceStat): ConnectionType? {
            if (!stat.isWireless) return WIRED
            val frequency = stat.frequency ?: return null
            // Values above 1000 are read as MHz: 5180 becomes 5.18 GHz and 2412 becomes 2.412 GHz,
            // while smaller values are taken as GHz already.
            val gigahertz = if (frequency > 1000f) frequency / 1000f else frequency
            // So 5.18 gives WIRELESS_5 and 2.412 gives WIRELESS_2_4.
            return if (gigahertz >= FIVE_GHZ_BAND_START) WIRELESS_5 else WIRELESS_2_4
        }
    }
}
