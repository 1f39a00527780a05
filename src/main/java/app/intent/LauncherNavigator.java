/*
 * Navigation contract adding launcher exits to sign-in or the main screen.
 */
package app.intent;

public interface LauncherNavigator extends NavigationHandler {
    void openSignIn();
    void openMain();
}
