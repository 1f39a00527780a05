/*
 * Navigation contract adding one action that opens the search screen.
 */
package app.intent;

public interface Navigator21 extends NavigationHandler {
    void openSearch();
}
