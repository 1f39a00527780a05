/*
 * Levels are declared strongest first, and fromInt depends on that order. For example, -65 dBm
 * misses EXCELLENT and GOOD and lands on FAIR.
 */
package cg

import app.res.R

/**
 * Wi-Fi signal level of a device, from its RSSI in dBm, with the icon drawn for it.
 */
enum class StatIntEnum(val minRssi: Int, val iconResId: Int) {
    EXCELLENT(-50, R.drawable.signal_excellent),
    GOOD(-60, R.drawable.signal_good),
    FAIR(-70, R.drawable.signal_fair),
    /**
     * Int.MIN_VALUE as the bound makes WEAK match any reading, so fromInt always finds a level.
     */
    WEAK(Int.MIN_VALUE, R.drawable.signal_weak);

    /** Same as [iconResId]. */
    val resId: Int get() = iconResId

    companion object {
        /** The first level, strongest first, whose lower bound [rssi] reaches. */
        fun fromInt(rssi: Int): StatIntEnum = entries.first { rssi >= it.minRssi }
    }
}
