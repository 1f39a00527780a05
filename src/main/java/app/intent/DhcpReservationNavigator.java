package app.intent;

import app.functions.SuspendFunction0;

/**
 * Loadable navigator with an error screen and a retry callback.
 */
public interface DhcpReservationNavigator extends NavigationHandler, ScreenLifecycle, Loadable {
    void openError();
    void onRetry(SuspendFunction0 retry);
}
