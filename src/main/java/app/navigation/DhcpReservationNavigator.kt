/*
 * Both entry points call isTomahawk to choose the first fragment, and goToFragment shows that
 * fragment as the start screen. isTomahawk compares the region from AccountRegionProvider with
 * ProductLine.TOMAHAWK. On other units the list fragment later calls openEditor, and only that
 * path uses goToNewFragment to stack the form above the list.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.device2.ProductLine
import app.intent.DhcpDeviceListNavigator
import app.screens.DhcpDeviceListFragment
import app.screens.DhcpManualInputFragment
import app.screens.DhcpReservationFragment
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity

/**
 * Navigator of the DHCP reservation activity. Tomahawk units enter reservations by hand (IP, MAC
 * and comment); other units pick a device from the list and then set its address in the
 * reservation form.
 */
class DhcpReservationNavigator(
    activity: DhcpCreateReservationActivity,
    private val getUnitType: AccountRegionProvider
) : BaseActivityPresenter(activity), DhcpDeviceListNavigator {

    /** First screen for an existing reservation: its form. */
    fun showReservation() {
        // On Tomahawk, isCreate = false opens the manual form for an existing reservation.
        goToFragment(
            if (isTomahawk()) DhcpManualInputFragment.newInstance(isCreate = false)
            else DhcpReservationFragment.newInstance()
        )
    }

    /** First screen for a new reservation: the device list, or the manual form on Tomahawk. */
    fun showNewReservation() {
        val fragment: Fragment =
            if (isTomahawk()) DhcpManualInputFragment.newInstance(isCreate = true)
            else DhcpDeviceListFragment.newInstance()
        goToFragment(fragment)
    }

    /** A device picked from the list opens its form on top, so back returns to the list. */
    override fun openEditor() {
        // newInstance takes no device; the form reads the picked device from the activity's value
        // holder.
        goToNewFragment(DhcpReservationFragment.newInstance())
    }

    /**
     * This is evaluated on every call, so each entry point checks the current region.
     */
    private fun isTomahawk() = getUnitType.getAccountRegion() == ProductLine.TOMAHAWK
}
