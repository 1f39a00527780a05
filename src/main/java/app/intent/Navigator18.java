/*
 * Navigation contract adding actions that open login, welcome and signup.
 */
package app.intent;

public interface Navigator18 extends NavigationHandler {
    void openLogin();
    void openWelcome();
    void openSignup();
}
