package app.intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loadable navigator of a reservation form: it asks before a delete and closes the form once a
 * change has been sent.
 */
public interface DhcpReservationNavigator extends NavigationHandler, ScreenLifecycle, Loadable {
    void onCompleted();
    void confirmDelete(Function0<Unit> onDelete);

    /** A delete shows the same loading state as a save. */
    default void showDeleteLoading() {
        showLoading();
    }

    default void hideDeleteLoading() {
        hideLoading();
    }
}
