package app.appointments2

import kotlinx.datetime.Instant as DateTimeValue
import app.time.TimeProvider2
import app.time.startOfYesterday

/* Checks that the provided time is not earlier than startOfYesterday(timeProvider) */
class TimeInstanceChecker(private val timeProvider: TimeProvider2) {
    /**
     * Times from the start of yesterday onward pass, so all of yesterday counts as not past.
     */
    fun isNotPast(timeInstance: DateTimeValue): Boolean {
        return timeInstance >= timeProvider.startOfYesterday()
    }

}
