package app.dialog;

import app.presenter.StatusPresenter;

import app.injection.FieldInjector;

/**
 * Static field setter for AppointmentDialogFragment.
 */
public abstract class DependencyInjector implements FieldInjector {
    /**
     * Overwrites presenter3 on each call.
     */
    public static void injectListener(AppointmentDialogFragment appointmentFragment, StatusPresenter dialogCallback) {
        appointmentFragment.presenter3 = dialogCallback;
    }
}
