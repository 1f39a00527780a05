/*
 * Navigator for the Wi-Fi network settings screen. Loading calls go to a LoadingDialogController.
 * The name generator opens as a bottom sheet on the fragment's child fragment manager, configured
 * from the caller's arguments and the account region.
 */
package app.navigation

import app.device2.ProductLine
import app.dialog.NameGeneratorBottomSheet
import app.intent.LoadingNavigator
import navigation.ParentListener as ParentsListener
import app.intent.WifiNavigator
import app.screens.WifiNetworkSettingsScreen
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

class WifiNetworkPresenter(
    fragment: WifiNetworkSettingsScreen,
    parentsListener: ParentsListener,
    getUnitType: AccountRegionProvider,
) : BaseFragmentNavigator(
    fragment, parentsListener
), WifiNavigator, LoadingNavigator {

    private val delegate = LoadingDialogController(fragment)

    private val unitTypeProvider = getUnitType

    override fun showLoading() {
        delegate.showLoading()
    }

    override fun hideLoading() {
        delegate.hideLoading()
    }

    override fun showNameGenerator(
        title: String,
        isEdit: Boolean,
        networkType: RouterSettings.WiFiNetwork.Type
    ) {
        val bottomSheet = NameGeneratorBottomSheet.newInstance(
            title = title,
            isPassword = isEdit,
            shouldAppendNumber = isEdit && unitTypeProvider.getAccountRegion() == ProductLine.TOMAHAWK,
            networkType = networkType
        )
        bottomSheet.show(fragment.childFragmentManager, null)
    }
}
