/*
 * Navigation contract adding one action that opens the security settings.
 */
package app.intent;

public interface Navigator48 extends NavigationHandler {
    void openSecurity();
}
