/*
 * Navigation contract adding actions that open logs, feedback and about.
 */
package app.intent;

public interface Navigator17 extends NavigationHandler {
    void openLogs();
    void openFeedback();
    void openAbout();
}
