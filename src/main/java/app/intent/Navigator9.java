/*
 * Navigator with start and stop hooks opening home, settings, devices or support, or closing.
 */
package app.intent;

public interface Navigator9 extends NavigationHandler, ScreenLifecycle {
    void openHome();
    void openSettings();
    void openDevices();
    void openSupport();
    void close();
}
