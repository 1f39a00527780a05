/*
 * Callers pair startMonitor before a request with stopMonitor after it.
 */
package com.norrovex.quasar.navigator

/**
 * Shows and hides a blocking progress dialog while a long request runs.
 */
interface MonitorCallbacks {
    fun startMonitor()
    fun stopMonitor()
}
