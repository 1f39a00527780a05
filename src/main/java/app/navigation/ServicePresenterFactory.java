package app.navigation;

import app.intent.ContactIntents;
import app.intent.ThreeDepProductK;
import app.screens.AppointmentListFragment;
import app.ui.di.ResourceProvider;
import hi.a_2;
import qg.c_2;

/**
 * Builds a CalendarNavigator from four providers. The field names do not match what the fields
 * hold: contextProvider supplies the ResourceProvider, not a Context.
 */
public final class ServicePresenterFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 repositoryProvider;

  private final a_2 dispatcherProvider;

  private final a_2 eventProvider;

  public ServicePresenterFactory(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.dispatcherProvider = provider3;
    this.eventProvider = provider4;
  }

  public static ServicePresenterFactory create(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4) {
    return new ServicePresenterFactory(provider, provider2, provider3, provider4);
  }

  /**
   * The order is ResourceProvider, AppointmentListFragment, ThreeDepProductK, ContactIntents.
   * get() must match it.
   */
  public static CalendarNavigator newInstance(ResourceProvider resourceProvider, AppointmentListFragment appointmentListFragment, ThreeDepProductK threeDepProductK, ContactIntents contactIntents) {
    return new CalendarNavigator(resourceProvider, appointmentListFragment, threeDepProductK, contactIntents);
  }

  @Override
  public CalendarNavigator get() {
    // eventProvider supplies the ContactIntents. Each get() call creates a new navigator.
    return newInstance((ResourceProvider) this.contextProvider.get(), (AppointmentListFragment) this.repositoryProvider.get(), (ThreeDepProductK) this.dispatcherProvider.get(), (ContactIntents) this.eventProvider.get());
  }
}
