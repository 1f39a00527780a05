/*
 * Each picker receives an hour and a minute as Long, for example 22 and 30 for a start at 22:30.
 */
package app.intent

/**
 * Navigation of the station's sleep mode screen: back, the time pickers for the start and end of
 * the sleep window (hour and minute of day), and the loading shown while the window is saved.
 */
interface SleepModeNavigator : NavigationHandler, Loadable {
    fun showStartTimePicker(startHours: Long, startMinutes: Long)

    fun showEndTimePicker(endHours: Long, endMinutes: Long)
}
