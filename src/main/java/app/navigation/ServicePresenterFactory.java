/*
 * Creates a CalendarNavigator from four injected providers held by position. Each get() call reads
 * every provider once, casts the values to the types newInstance declares and constructs a new
 * navigator. The field names do not describe what each slot carries: contextProvider supplies the
 * ResourceProvider and repositoryProvider the AppointmentListFragment.
 */
package app.navigation;

import app.intent.ContactIntents;
import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.AppointmentListFragment;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServicePresenterFactory implements Factory {
  private final Provider contextProvider;

  private final Provider repositoryProvider;

  private final Provider dispatcherProvider;

  private final Provider eventProvider;

  /**
   * Stores the providers untyped; their order here, not their names, decides which cast in get()
   * each must satisfy.
   */
  public ServicePresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.dispatcherProvider = provider3;
    this.eventProvider = provider4;
  }

  public static ServicePresenterFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
    return new ServicePresenterFactory(provider, provider2, provider3, provider4);
  }

  /**
   * The order is ResourceProvider, AppointmentListFragment, NavigatorListener, ContactIntents.
   * get() must match it.
   */
  public static CalendarNavigator newInstance(ResourceProvider resourceProvider, AppointmentListFragment appointmentListFragment, NavigatorListener threeDepProductK, ContactIntents contactIntents) {
    return new CalendarNavigator(resourceProvider, appointmentListFragment, threeDepProductK, contactIntents);
  }

  @Override
  public CalendarNavigator get() {
    // A wrong type throws ClassCastException; null passes its cast unchanged.
    return newInstance((ResourceProvider) this.contextProvider.get(), (AppointmentListFragment) this.repositoryProvider.get(), (NavigatorListener) this.dispatcherProvider.get(), (ContactIntents) this.eventProvider.get());
  }
}
