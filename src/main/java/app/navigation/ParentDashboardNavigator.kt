package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.connectivity.UrlConfig
import app.device2.ProductLine
import app.dialog.RuleTypeDialog
import app.functions.Callback
import app.intent.SettingsNavigator
import com.norrovex.quasar.navigator.NavigatorListener as ThreeDepProductK
import app.model3.RestrictionModel
import app.pairing.UnitState
import app.pairing.toUnitType
import app.res.StringRes
import app.screens.AdvancedSettingsFragment
import app.screens.AppInfoSettingsFragment
import app.screens.HelpFragment
import app.screens.NoticesFragment
import app.screens.PinFragment
import app.screens.RetailAccountSettingsFragment
import app.screens.SettingsFragment
import app.screens.StationInfoSettingsFragment
import app.screens.UnitDisplaySettingsFragment
import app.screens.WifiNetworkSettingsScreen
import app.util.lazyValue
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
     * Each dialog controller is built on first use, so a dashboard that never shows a given sheet
     * never creates its controller, and later calls reuse the same instance.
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
     * When external is false the url argument is ignored and the retail account settings screen is
     * pushed instead.
     */
    override fun openLink(external: Boolean, url: String) {
        if (external) {
            // External links open in a custom tab
            CustomTabsIntent.Builder().build().launchUrl(fragment.requireContext(), Uri.parse(url))
        } else {
            parentListener.navigate(RetailAccountSettingsFragment.create())
        }
    }

    override fun openHelpPage() {
        parentListener.navigate(HelpFragment.create())
    }

    override fun openTermsPage() {
        parentListener.navigate(AdvancedSettingsFragment.create())
    }

    override fun showInfoDialog() {
        RuleTypeDialog.create().show(fragment.childFragmentManager, null)
    }

    override fun openPrivacyPolicy() {
        parentListener.navigate(PinFragment.create())
    }

    override fun openNotices() {
        parentListener.navigate(NoticesFragment.create())
    }

    override fun openDeleteAccount() {
        parentListener.navigate(UnitDisplaySettingsFragment.create())
    }

    override fun openScreentimeRule(restrictionModel: RestrictionModel) {
        launchActivity { context ->
            ScreentimeRuleActivity.createIntent(context, restrictionModel, true)
        }
    }

    override fun openReferral(referralUrl: String?, referralCode: String) {
        launchActivity { context ->
            ReferralActivity.createIntent(context, referralUrl, referralCode)
        }
    }

    override fun openAboutPage() {
        parentListener.navigate(WifiNetworkSettingsScreen.create())
    }

    /**
     * The support URL is read from urlConfig at every call, not cached, so a changed config
     * applies to the next open.
     */
    override fun openWebView() {
        fragment.requireContext().let { context ->
            WebViewActivity.open(context, urlConfig.getSupportUrl())
        }
    }

    override fun openContactPage() {
        parentListener.navigate(StationInfoSettingsFragment.create())
    }

    override fun openSupportPage() {
        parentListener.navigate(AppInfoSettingsFragment.create())
    }

    /**
     * Sign-in is launched as a new task and the current screen is finished, so back does not
     * return to the dashboard.
     */
    override fun openSignIn() {
        launchActivityAndClose { context ->
            SignInActivity.createNewTaskIntent(context)
        }
    }

    override fun showSignOutSheet(onSignOut: Callback) {
        signOutSheet.launch(onSignOut)
    }

    override fun showPrimarySheet() {
        primarySheet.show()
    }

    override fun showSecondarySheet() {
        secondarySheet.show()
    }

    /**
     * The sheet is chosen from the unit type derived from state. Only ProductLine.TOMAHAWK gets
     * the separate sheet and every other type, including any added later, falls to the generic
     * one. Either way successCallback goes to the sheet's launch.
     */
    override fun onAccessState(
        state: UnitState,
        successCallback: Callback,
    ) {
        // Tomahawk units get their own access sheet
        when (toUnitType(state)) {
            ProductLine.TOMAHAWK ->
                tomahawkAccessSheet.launch(successCallback)

            else ->
                accessSheet.launch(successCallback)
        }
    }

    override fun openIpAddress(ipAddress: String) {
        // The lambda ignores its context parameter because this intent needs none. The string is
        // passed to Uri.parse unchanged, so it should already carry a scheme for a viewer to be
        // resolved.
        launchActivity {
            Intent(Intent.ACTION_VIEW, Uri.parse(ipAddress))
        }
    }

    override fun showOnboardingSheet(successCallback: Callback) {
        onboardingSheet.launch(successCallback)
    }

    /**
     * The manager is wrapped in lazy so the child fragment manager is read only when the dialog is
     * shown, not while the navigator is constructed.
     */
    private fun createAccessSheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            fragment = fragment,
            manager = lazy { fragment.childFragmentManager },
            titleResId = StringRes.accessDialogTitle,
            messageResId = StringRes.accessDialogMessage,
            positiveButtonResId = StringRes.accessDialogConfirm,
            neutralButtonResId = StringRes.cancel
        )
    }

    /**
     * With neutralButtonResId null this sheet offers only the single acknowledgement button.
     */
    private fun createPrimarySheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            fragment = fragment,
            manager = lazy { fragment.childFragmentManager },
            titleResId = StringRes.primarySheetTitle,
            messageResId = StringRes.primarySheetMessage,
            positiveButtonResId = StringRes.ok,
            neutralButtonResId = null
        )
    }

    /**
     * No messageResId is passed, so this dialog shows only a title and the confirm and cancel
     * buttons.
     */
    private fun createSignOutSheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            fragment = fragment,
            manager = lazy { fragment.childFragmentManager },
            titleResId = StringRes.signOutTitle,
            positiveButtonResId = StringRes.signOutConfirm,
            neutralButtonResId = StringRes.cancel
        )
    }

    /**
     * This sheet shares the generic access message and buttons and differs only in its title.
     */
    private fun createTomahawkAccessSheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            fragment = fragment,
            manager = lazy { fragment.childFragmentManager },
            titleResId = StringRes.tomahawkAccessDialogTitle,
            messageResId = StringRes.accessDialogMessage,
            positiveButtonResId = StringRes.accessDialogConfirm,
            neutralButtonResId = StringRes.cancel
        )
    }

    private fun createOnboardingSheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            fragment = fragment,
            manager = lazy { fragment.childFragmentManager },
            titleResId = StringRes.onboardingSheetTitle,
            messageResId = StringRes.onboardingSheetMessage,
            positiveButtonResId = StringRes.onboardingSheetConfirm,
            neutralButtonResId = StringRes.cancel
        )
    }

    private fun createSecondarySheet(fragment: SettingsFragment): AlertDialogController {
        return AlertDialogController(
            fragment = fragment,
            manager = lazy { fragment.childFragmentManager },
            titleResId = StringRes.secondarySheetTitle,
            messageResId = StringRes.secondarySheetMessage,
            positiveButtonResId = StringRes.ok,
            neutralButtonResId = null
        )
    }
}
