/*
 * Adds five argumentless callbacks to BottomNavView; loading is reported as a started/finished
 * pair rather than as one flag.
 */
package view

import app.view.BottomNavView

/**
 * The main screen: its bottom navbar, reboot snackbar and loading state, and the requests to open
 * the unit and home screens.
 */
interface MainScreenView : BottomNavView {

    fun onLoadingStarted()

    fun onLoadingFinished()

    fun onUnitScreenRequested()

    fun onHomeScreenReady()

    fun onUnitSetupRequested()
}
