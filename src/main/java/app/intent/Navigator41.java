/*
 * Navigator with start and stop hooks that opens a list or details.
 */
package app.intent;

public interface Navigator41 extends NavigationHandler, ScreenLifecycle {
    void openList();
    void openDetails();
}
