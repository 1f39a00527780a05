package model

/** The station's current throughput in Mbps ([speed]) and the speedometer wave's height for it ([volume]). */
data class EaseFactor(val speed: Double, val volume: Double)
