/*
 * Four static setters fill a ScheduleAppointmentFragment's delegateAdapter, itemDecorator,
 * navigator and presenter fields, each by one direct assignment with no validation. Each field is
 * written only by its own method, so the four can run in any order.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.ScheduleAppointmentNavigator;
import app.presenter.RescheduleAppointmentPresenter;
import app.ui.decoration.GroupSpacingDecoration;

import dagger.MembersInjector;

public abstract class PresenterMembers implements MembersInjector {
    public static void injectDelegateAdapter(ScheduleAppointmentFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    /**
     * The decorator parameter is typed GroupSpacingDecoration, so only that type, or a subtype of
     * it, can be injected here.
     */
    public static void injectItemDecorator(ScheduleAppointmentFragment instance, GroupSpacingDecoration itemDecorator) {
        instance.itemDecorator = itemDecorator;
    }

    public static void injectNavigator(ScheduleAppointmentFragment instance, ScheduleAppointmentNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The RescheduleAppointmentPresenter is stored in presenter.
     */
    public static void injectPresenter(ScheduleAppointmentFragment instance, RescheduleAppointmentPresenter presenter) {
        instance.presenter = presenter;
    }
}
