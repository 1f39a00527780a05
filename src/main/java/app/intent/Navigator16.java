/*
 * Navigation contract adding a dismiss action to back and finish.
 */
package app.intent;

public interface Navigator16 extends NavigationHandler {
    void dismiss();
}
