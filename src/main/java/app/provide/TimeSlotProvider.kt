package app.provide

import kotlinx.datetime.Instant as DateTimeValue

interface TimeSlotProvider {
    val slots: List<ConfigSource>
    val slotDuration: Long
    val startTime: DateTimeValue
    val endTime: DateTimeValue

    // Number of whole slots between startTime and timeToMap, minus the offset, never below zero.
    fun countSlots(
        timeToMap: DateTimeValue,
        startTime: DateTimeValue,
        offset: Int,
    ): Int {
        // For example, 7,200,000 elapsed with slotDuration 3,600,000 and offset 1 gives 1; a time
        // before startTime gives a negative count, which is raised to 0.
        val elapsed = timeToMap.toEpochMilliseconds() - startTime.toEpochMilliseconds()
        // Integer division drops any partial slot, and slotDuration must be nonzero or this
        // throws.
        return maxOf((elapsed / slotDuration - offset).toInt(), 0)
    }
}
