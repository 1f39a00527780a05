/*
 * Navigator with start and stop hooks that shows a duration and a range.
 */
package app.intent;

public interface Navigator37 extends NavigationHandler, ScreenLifecycle {
    void showDuration(long start, long end);
    void showRange(long start, long end);
}
