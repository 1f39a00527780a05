/*
 * Base contract of back and finish actions that the navigators extend.
 */
package app.intent;

public interface NavigationHandler {
    void goBack();
    void finish();
}
