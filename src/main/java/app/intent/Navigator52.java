/*
 * Navigation contract adding openToggle, which takes a string and a boolean.
 */
package app.intent;

public interface Navigator52 extends NavigationHandler {
    void openToggle(String a, boolean b);
}
