/*
 * roundToInt rounds ties upward, so 12.5 is shown as 13.
 */
package app.format

import kotlin.math.roundToInt

/** The whole numbers a speed test's speeds (Mbps) and ping (ms) are shown as. */
object SpeedValues {
    fun toSpeedValue(value: Double): Int = value.roundToInt()
}
