/*
 * Navigation contract opening the header, body, side and footer screens.
 */
package app.intent;

public interface Navigator35 extends NavigationHandler {
    void openHeader();
    void openBody();
    void openSide();
    void openFooter();
}
