package app.intent;

import app.functions.SuspendFunction0;

/**
 * Loadable navigator with an error screen and a retry callback.
 */
public interface DhcpReservationNavigator extends NavigationHandler, ScreenLifecycle, Loadable {
    void openError();
    void onRetry(SuspendFunction0 retry);

    /** Asks before a reservation is deleted; onDelete runs once the user confirms. */
    void confirmDelete(kotlin.jvm.functions.Function0<kotlin.Unit> onDelete);

    /** Closes the reservation flow once a change has been sent. */
    void onCompleted();

    /** A delete shows the same loading state as a save. */
    default void showDeleteLoading() {
        showLoading();
    }

    default void hideDeleteLoading() {
        hideLoading();
    }
}
