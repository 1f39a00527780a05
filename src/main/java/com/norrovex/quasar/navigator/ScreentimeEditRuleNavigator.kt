/*
 * The rule editor calls these to open each picker, and it wraps a rule deletion in
 * MonitorCallbacks' start and stop.
 */
package com.norrovex.quasar.navigator

import app.intent.NavigationHandler

/**
 * Navigator of the screen-time rule editor: opens its device and site pickers and its start and
 * end time pickers, and shows a progress dialog while a rule is deleted.
 */
interface ScreentimeEditRuleNavigator : NavigationHandler, MonitorCallbacks {
    fun showDeviceDetail(deviceMacs: List<String>)

    /**
     * The three flags choose which actions the site picker offers.
     */
    fun showServiceDetail(
        services: List<String>,
        showRemove: Boolean,
        showAdd: Boolean,
        showReset: Boolean
    )

    fun showStartPicker(startTime: Long, endTime: Long)

    fun showEndPicker(startTime: Long, endTime: Long)
}
