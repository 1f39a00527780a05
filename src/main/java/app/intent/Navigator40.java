/*
 * Navigation contract adding an action that opens a network by its SSID.
 */
package app.intent;

public interface Navigator40 extends NavigationHandler {
    void openSsid(String ssid);
}
