/*
 * Navigation contract adding one action that opens a PIN screen.
 */
package app.intent;

public interface Navigator29 extends NavigationHandler {
    void openPin();
}
