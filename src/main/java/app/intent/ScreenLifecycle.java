/*
 * Contract for the start and stop callbacks of a screen.
 */
package app.intent;

public interface ScreenLifecycle {
    void onStart();
    void onStop();
}
