/*
 * Navigator for the device-editing fragment. It adds no navigation beyond the shared base, and it
 * forwards loading show and hide calls to a LoadingDialogController bound to the same fragment.
 */
package app.navigation

import app.intent.EditDeviceNavigator
import app.intent.LoadingNavigator
import navigation.ParentListener as ParentsListener
import app.screens.EditDeviceFragment

class DeviceListPresenter(
    fragment: EditDeviceFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment = fragment,
    parentsListener = parentsListener
), EditDeviceNavigator, LoadingNavigator {

    private val delegate = LoadingDialogController(fragment)

    override fun showLoading() {
        delegate.showLoading()
    }

    override fun hideLoading() {
        delegate.hideLoading()
    }
}
