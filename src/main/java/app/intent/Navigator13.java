/*
 * Loadable screen contract with start and stop hooks that shows item lists, time ranges or
 * durations, and clears them.
 */
package app.intent;

import java.util.List;

public interface Navigator13 extends NavigationHandler, ScreenLifecycle, Loadable {
    void showItems(List<?> items, boolean enabled, boolean visible, boolean highlighted);
    void showList(List<?> items);
    void showRange(long start, long end);
    void showDuration(long start, long end);
    void clear();
}
