/*
 * Image-cache options with defaults. ComponentTrimmer reads trackUsage to choose its observer.
 */
package app.memory

import coil.decode.ExifOrientationPolicy

class CacheOptions(
    val monitorMemory: Boolean = true,
    val trackUsage: Boolean = true,
    val useFallback: Boolean = true,
    val sampleRate: Int = 4,
    val mode: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE
)
