/*
 * Turns settings-screen actions into navigation. Many push a fragment through parentListener, some
 * start activities through launchActivity or launchActivityAndClose, and others show one of six
 * AlertDialogController sheets. Each sheet passes its confirm callback as the first of
 * showDialog's three handlers and leaves the other two empty. The older interface names near the
 * end forward to the newer methods, and actions without a screen only log a warning.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.connectivity.UrlConfig
import app.device2.ProductLine
import app.dialog.RuleTypeDialog
import app.functions.SuspendFunction0 as Callback
import app.intent.SettingsNavigator
import com.norrovex.quasar.navigator.NavigatorListener as ThreeDepProductK
import app.model3.RestrictionModel
import app.pairing.UnitState
import app.pairing.toUnitType
import app.res.StringRes
import app.screens.AdvancedSettingsFragment
import app.screens.AppInfoSettingsFragment
import app.screens.ArrowheadCustomizationFragment as HelpFragment
import app.screens.ScreentimeFragment
import app.screens.PinCodeFragment as PinFragment
import app.screens.RetailAccountSettingsFragment
import app.screens.SettingsFragment
import app.screens.StationInfoSettingsFragment
import app.screens.UnitDisplaySettingsFragment
import app.screens.WifiNetworkSettingsScreen
import app.logging.GlobalLogger
import app.util.fastLazy as lazyValue
import com.norrovex.quasar.ui.activity.ReferralActivity
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity
import com.norrovex.quasar.ui.activity.SignInActivity
import com.norrovex.quasar.ui.activity.WebViewActivity

class ParentDashboardNavigator(
    fragment: SettingsFragment,
    parentsListener: ThreeDepProductK,
    private val urlConfig: UrlConfig,
) : BaseFragmentNavigator(fragment, parentsListener), SettingsNavigator {

    /**
     * Each sheet comes from the matching create function below. Only the title differs between the
     * two access sheets, so Tomahawk units get a different heading over the same message and
     * confirm text.
     */
    private val accessSheet: AlertDialogController by lazyValue {
        createAccessSheet(fragment)
    }
    private val tomahawkAccessSheet: AlertDialogController by lazyValue {
        createTomahawkAccessSheet(fragment)
    }
    private val primarySheet: AlertDialogController by lazyValue {
        createPrimarySheet(fragment)
    }
    private val onboardingSheet: AlertDialogController by lazyValue {
        createOnboardingSheet(fragment)
    }
    private val secondarySheet: AlertDialogController by lazyValue {
        createSecondarySheet(fragment)
    }
    private val signOutSheet: AlertDialogController by lazyValue {
        createSignOutSheet(fragment)
    }

    /**
     * Both branches read state from the fragment, and requireContext throws if the fragment is not
     * attached. When external is false, the retail account screen is pushed instead.
     */
    override fun openUrl(external: Boolean, url: String) {
        if (external) {
            // External links open in a custom tab
            CustomTabsIntent.Builder().build().launchUrl(fragment.requireContext(), Uri.parse(url))
        } else {
            parentListener.navigate(RetailAccountSettingsFragment.create())
        }
    }

    override fun openPersonalize() {
        parentListener.navigate(HelpFragment.create())
    }

    override fun openUnitAdvanced() {
        parentListener.navigate(AdvancedSettingsFragment.newInstance())
    }

    override fun openCreateRule() {
        // The rule type picker is shown on the settings fragment's own childFragmentManager, not
        // through parentListener, so it opens over this screen instead of replacing it.
        RuleTypeDialog.newInstance().show(fragment.childFragmentManager, null)
    }

    override fun openUnitPinCode() {
        parentListener.navigate(PinFragment.newInstance())
    }

    override fun openScreentimeRules() {
        parentListener.navigate(ScreentimeFragment.newInstance())
    }

    override fun openDisplaySettings() {
        parentListener.navigate(UnitDisplaySettingsFragment.newInstance())
    }

    override fun navigateTo(restrictionModel: RestrictionModel) {
        // launchActivity takes a factory from context to Intent rather than a ready Intent, so the
        // context is supplied there. The restriction goes into the rule activity's intent with the
        // flag set to true.
        launchActivity { context ->
            ScreentimeRuleActivity.createIntent(context, restrictionModel, true)
        }
    }

    override fun openSupportLink(referralUrl: String?, referralCode: String) {
        // referralUrl may be null and is passed on unchanged.
        launchActivity { context ->
            ReferralActivity.newIntent(context, referralUrl, referralCode)
        }
    }

    override fun openWifiNetwork() {
        parentListener.navigate(WifiNetworkSettingsScreen.create())
    }

    override fun openSpeedtest() {
        // The page shown is urlConfig.supportUrl, which is the only use of urlConfig in this
        // class.
        fragment.requireContext().let { context ->
            WebViewActivity.launch(context, urlConfig.supportUrl)
        }
    }

    override fun openUnitInfo() {
        parentListener.navigate(StationInfoSettingsFragment.create())
    }

    override fun openAppInfo() {
        parentListener.navigate(AppInfoSettingsFragment.create())
    }

    override fun navigateToWelcome() {
        // This is the only launch that goes through launchActivityAndClose, and it uses a new-task
        // sign-in intent.
        launchActivityAndClose { context ->
            SignInActivity.createNewTaskIntent(context)
        }
    }

    override fun confirmLogout(onSignOut: Callback) {
        // onSignOut runs only from the first handler, and the other two do nothing.
        signOutSheet.showDialog({ onSignOut.invoke() }, {}, {})
    }

    override fun showProgress() {
        // Every handler of this progress sheet is empty, and no method in this class hides it.
        primarySheet.showDialog({}, {}, {})
    }

    override fun showRebootProgress() {
        secondarySheet.showDialog({}, {}, {})
    }

    override fun confirmReboot(
        state: UnitState,
        successCallback: Callback,
    ) {
        // Tomahawk units get their own access sheet
        when (state.toUnitType()) {
            // toUnitType maps the state to a ProductLine. Every other line falls to the shared
            // access sheet, and either way successCallback is the first handler.
            ProductLine.TOMAHAWK ->
                tomahawkAccessSheet.showDialog({ successCallback.invoke() }, {}, {})

            else ->
                accessSheet.showDialog({ successCallback.invoke() }, {}, {})
        }
    }

    override fun openThirdPartyRouter(ipAddress: String) {
        launchActivity {
            Intent(Intent.ACTION_VIEW, Uri.parse(ipAddress))
        }
    }

    override fun confirmReset(successCallback: Callback) {
        // successCallback runs from the onboarding sheet's first handler.
        onboardingSheet.showDialog({ successCallback.invoke() }, {}, {})
    }

    private fun createAccessSheet(fragment: SettingsFragment): AlertDialogController {
        // fragmentManager is a Kotlin lazy, so childFragmentManager is read only when the
        // controller first asks for it. That read throws if the fragment is not attached, and the
        // same holds in every create function below.
        return AlertDialogController(
            host = fragment,
            fragmentManager = lazy { fragment.childFragmentManager },
            titleRes = StringRes.accessDialogTitle,
            messageRes = StringRes.accessDialogMessage,
            positiveRes = StringRes.accessDialogConfirm
        )
    }

    private fun createPrimarySheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            host = fragment,
            fragmentManager = lazy { fragment.childFragmentManager },
            titleRes = StringRes.primarySheetTitle,
            messageRes = StringRes.primarySheetMessage,
            positiveRes = StringRes.ok
        )
    }

    private fun createSignOutSheet(fragment: SettingsFragment): AlertDialogController {
        // This is the only sheet built without messageRes, so the controller's own default
        // applies.
        return AlertDialogController(
            host = fragment,
            fragmentManager = lazy { fragment.childFragmentManager },
            titleRes = StringRes.signOutTitle,
            positiveRes = StringRes.signOutConfirm
        )
    }

    private fun createTomahawkAccessSheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            host = fragment,
            fragmentManager = lazy { fragment.childFragmentManager },
            titleRes = StringRes.tomahawkAccessDialogTitle,
            messageRes = StringRes.accessDialogMessage,
            positiveRes = StringRes.accessDialogConfirm
        )
    }

    private fun createOnboardingSheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            host = fragment,
            fragmentManager = lazy { fragment.childFragmentManager },
            titleRes = StringRes.onboardingSheetTitle,
            messageRes = StringRes.onboardingSheetMessage,
            positiveRes = StringRes.onboardingSheetConfirm
        )
    }

    private fun createSecondarySheet(fragment: SettingsFragment): AlertDialogController {
        // Like the primary sheet, this one is confirmed with the plain ok text.
        return AlertDialogController(
            host = fragment,
            fragmentManager = lazy { fragment.childFragmentManager },
            titleRes = StringRes.secondarySheetTitle,
            messageRes = StringRes.secondarySheetMessage,
            positiveRes = StringRes.ok
        )
    }

    /*
     * SettingsNavigator also holds the first commit's names for these actions; no caller uses
     * them. Those with a counterpart above run it.
     */
    override fun showUnit(unit: UnitState, done: Callback) = confirmReboot(unit, done)
    /**
     * enabled becomes openUrl's external flag, and name becomes the url.
     */
    override fun setOption(enabled: Boolean, name: String) = openUrl(enabled, name)
    /**
     * title becomes the nullable referralUrl, and message becomes the referralCode.
     */
    override fun showMessage(title: String, message: String) = openSupportLink(title, message)
    /**
     * The one-argument openUrl goes to the router launcher, not to the two-argument openUrl.
     */
    override fun openUrl(url: String) = openThirdPartyRouter(url)
    override fun openRestriction(model: RestrictionModel) = navigateTo(model)
    /**
     * A delete confirmation shows the sign-out sheet.
     */
    override fun confirmDelete(onDelete: Callback) = confirmLogout(onDelete)
    override fun openDisplay() = openDisplaySettings()
    override fun openAdvanced() = openUnitAdvanced()
    override fun openWifi() = openWifiNetwork()
    override fun openAbout() = openAppInfo()

    // These have no screen behind them in this navigator: they are logged and do nothing.
    override fun openAmbient() = unsupported("openAmbient")
    override fun openTimezone() = unsupported("openTimezone")
    override fun openLocation() = unsupported("openLocation")
    override fun openDhcp() = unsupported("openDhcp")
    override fun openLan() = unsupported("openLan")
    override fun openNotes() = unsupported("openNotes")
    override fun openDns() = unsupported("openDns")
    override fun openPorts() = unsupported("openPorts")
    override fun openReset() = unsupported("openReset")

    /**
     * Only writes a warning that names the action through GlobalLogger. The caller gets Unit back
     * and no screen change.
     */
    private fun unsupported(action: String) {
        GlobalLogger.warn("ParentDashboardNavigator has no screen for $action.")
    }
}
