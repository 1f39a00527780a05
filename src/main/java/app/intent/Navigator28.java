/*
 * Navigation contract adding one action that opens the statistics screen.
 */
package app.intent;

public interface Navigator28 extends NavigationHandler {
    void openStats();
}
