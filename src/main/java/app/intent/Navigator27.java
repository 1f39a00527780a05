/*
 * Navigator with start and stop hooks adding trash and report openers.
 */
package app.intent;

public interface Navigator27 extends NavigationHandler, ScreenLifecycle {
    void openTrash();
    void openReport();
}
