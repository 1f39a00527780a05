/*
 * Loadable navigator with start and stop hooks that opens summary or history and takes a refresh
 * callback.
 */
package app.intent;

import app.functions.SuspendFunction0;

public interface Navigator3 extends NavigationHandler, ScreenLifecycle, Loadable {
    void openSummary();
    void openHistory();
    void onRefresh(SuspendFunction0 onRefresh);
}
