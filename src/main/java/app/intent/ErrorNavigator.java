/*
 * Navigation contract adding one action that shows a generic error.
 */
package app.intent;

public interface ErrorNavigator extends NavigationHandler {
    void showError();
}
