/*
 * Navigation contract adding a single openLater action to back and finish.
 */
package app.intent;

public interface Navigator42 extends NavigationHandler {
    void openLater();
}
