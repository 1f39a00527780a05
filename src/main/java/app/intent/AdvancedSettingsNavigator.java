/*
 * Implementers supply the five setting-screen openers and the Navigator and Loadable members; each
 * row-named default forwards to exactly one opener, so changing an opener changes where its row
 * leads.
 */
package app.intent;

/**
 * Navigator of the advanced settings screen: opens the setting screens listed there and shows or
 * hides the loader while a change is being saved.
 */
public interface AdvancedSettingsNavigator extends Navigator, Loadable {
    /**
     * Also reached through openNotifications, whose default forwards here.
     */
    void openInternetSettings();
    void openLanSettings();
    void openDhcpReservations();
    void openPortForwarding();
    void openWirelessSettings();

    // The screen's own names for its rows, in the order AdvancedSettingsViewModel shows them.
    default void openNotifications() { openInternetSettings(); }
    default void openAnalytics() { openLanSettings(); }
    default void openCompactMode() { openDhcpReservations(); }
    default void openAutoPlay() { openPortForwarding(); }
    default void openSound() { openWirelessSettings(); }
}
