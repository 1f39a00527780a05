/*
 * Navigation contract adding actions that open the setup and home screens.
 */
package app.intent;

public interface Navigator7 extends NavigationHandler {
    void openSetup();
    void openHome();
}
