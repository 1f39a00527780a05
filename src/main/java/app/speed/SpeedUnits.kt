package app.speed

/** A speed in Kbps, as the cloud's speed test reports it, in the Mbps the app's stats use. */
fun Double.mSpeedInKB(): Double = this / 1000.0
