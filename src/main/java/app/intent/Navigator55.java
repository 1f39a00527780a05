/*
 * Navigation contract opening the intro, final, opt-in and opt-out screens.
 */
package app.intent;

public interface Navigator55 extends NavigationHandler {
    void openIntro();
    void openFinal();
    void openOptIn();
    void openOptOut();
}
