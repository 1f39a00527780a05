package app.navigation

import app.device2.ProductLine
import app.dialog.NameGeneratorBottomSheet
import app.intent.LoadingNavigator
import navigation.ParentListener as ParentsListener
import app.intent.WifiNetworkNavigator
import app.screens.WifiNetworkSettingsScreen
import app.unit.issues.UnitTypeProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

class WifiNetworkPresenter(
    fragment: WifiNetworkSettingsScreen,
    parentsListener: ParentsListener,
    getUnitType: UnitTypeProvider,
) : BaseFragmentNavigator(
    fragment, parentsListener
), WifiNetworkNavigator, LoadingNavigator {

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
        // Enterprise mode needs both the edit flag and the TOMAHAWK product line; the edit flag is
        // also passed as the guest flag.
        val bottomSheet = NameGeneratorBottomSheet.create(
            title = title,
            guest = isEdit,
            isEnterprise = isEdit && unitTypeProvider.getUnitType() == ProductLine.TOMAHAWK,
            type = networkType
        )
        // Attached to the child fragment manager so the sheet belongs to this screen.
        bottomSheet.show(fragment.childFragmentManager, null)
    }
}
