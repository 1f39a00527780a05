package util.time

/**
 * Reads the system wall-clock time in milliseconds.
 */
internal inline val ClockSource.readMillis: Long
    get() = Durations.fromMillis(System.currentTimeMillis())
