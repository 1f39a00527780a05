/*
 * Navigation contract adding one action that opens an update screen.
 */
package app.intent;

public interface Navigator49 extends NavigationHandler {
    void openUpdate();
}
