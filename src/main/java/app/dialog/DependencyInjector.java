/*
 * A static Dagger member-injection hook that sets an AppointmentDialogFragment's presenter3 field
 * to the given StatusPresenter.
 */
package app.dialog;

import app.presenter.StatusPresenter;

import dagger.MembersInjector;

public abstract class DependencyInjector implements MembersInjector {
    public static void injectListener(AppointmentDialogFragment appointmentFragment, StatusPresenter dialogCallback) {
        appointmentFragment.presenter3 = dialogCallback;
    }
}
