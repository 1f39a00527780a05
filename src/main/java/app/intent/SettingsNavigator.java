package app.intent;

import app.functions.SuspendFunction0;
import app.model3.RestrictionModel;
import app.pairing.UnitState;

/**
 * Navigator for the settings sections, confirmations and external links.
 */
public interface SettingsNavigator extends NavigationHandler {
    void showUnit(UnitState unit, SuspendFunction0 done);
    void openAmbient();
    void openDisplay();
    void openTimezone();
    void openLocation();
    void openDhcp();
    void openLan();
    void openNotes();
    void openAdvanced();
    void openDns();
    void openPorts();
    void openWifi();
    void setOption(boolean enabled, String name);
    void showMessage(String title, String message);
    /**
     * Runs onConfirm only when the user confirms the reset.
     */
    void confirmReset(SuspendFunction0 onConfirm);
    void openUrl(String url);
    void openReset();
    /**
     * Runs onDelete only when the user confirms the delete.
     */
    void confirmDelete(SuspendFunction0 onDelete);
    void openAbout();
    void openRestriction(RestrictionModel model);

    // Used by the router settings list (SettingsFragment) and its RouterSettingsPresenter.
    void openWifiNetwork();
    void openUnitInfo();
    void openUnitPinCode();
    void openUnitAdvanced();
    void openSpeedtest();
    void openPersonalize();
    void openDisplaySettings();
    void openScreentimeRules();
    void openCreateRule();
    void openAppInfo();
    /**
     * Opens the screen-time rule editor on the given template.
     */
    void navigateTo(RestrictionModel model);
    /**
     * Opens url, for an internet user in the external browser.
     */
    void openUrl(boolean isInternetUser, String url);
    void openSupportLink(String referralName, String referralCode);
    void openThirdPartyRouter(String ipAddress);
    void showProgress();
    /**
     * Runs onConfirm only when the user confirms rebooting the unit.
     */
    void confirmReboot(UnitState unit, SuspendFunction0 onConfirm);
    void showRebootProgress();
    /**
     * Runs onConfirm only when the user confirms signing out.
     */
    void confirmLogout(SuspendFunction0 onConfirm);
    void navigateToWelcome();
}
