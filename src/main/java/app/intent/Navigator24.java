/*
 * Navigation contract adding one action that opens a detail screen.
 */
package app.intent;

public interface Navigator24 extends NavigationHandler {
    void openDetail();
}
