/*
 * Navigation contract adding actions that open the more and root screens.
 */
package app.intent;

public interface Navigator31 extends NavigationHandler {
    void openMore();
    void openRoot();
}
