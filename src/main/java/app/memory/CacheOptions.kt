package app.memory

import j5.m_2

/**
 * Defaults turn on monitoring, usage tracking and fallback, with a sample rate of 4.
 */
class CacheOptions(
    val monitorMemory: Boolean = true,
    val trackUsage: Boolean = true,
    val useFallback: Boolean = true,
    val sampleRate: Int = 4,
    val mode: m_2 = m_2.RESPECT_PERFORMANCE
)
