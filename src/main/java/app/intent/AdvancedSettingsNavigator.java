package app.intent;

/**
 * Navigator of the advanced settings screen: opens the setting screens listed there and shows or
 * hides the loader while a change is being saved.
 */
public interface AdvancedSettingsNavigator extends Navigator, Loadable {
    void openNotifications();
    void openAnalytics();
    void openAutoPlay();
    void openCompactMode();
    void openSound();
}
