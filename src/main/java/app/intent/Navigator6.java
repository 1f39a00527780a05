/*
 * Navigator with start and stop hooks adding an opener for the about screen.
 */
package app.intent;

public interface Navigator6 extends NavigationHandler, ScreenLifecycle {
    void openAbout();
}
