/*
 * Creates a DatePickerPresenter from five injected providers held by position. get() pulls one
 * value from each provider on every call, casts it to the matching newInstance parameter and
 * builds a new presenter. The field names do not match what the slots carry: repositoryProvider
 * holds the fragment and stateProvider the ResourceProvider.
 */
package app.navigation;

import android.content.Context;

import analytics.AnalyticsProvider;
import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ScheduleAppointmentFragment;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextPresenterFactory5 implements Factory {
  private final Provider contextProvider;

  private final Provider repositoryProvider;

  private final Provider dispatcherProvider;

  private final Provider stateProvider;

  private final Provider eventProvider;

  public ContextPresenterFactory5(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.dispatcherProvider = provider3;
    this.stateProvider = provider4;
    this.eventProvider = provider5;
  }

  /**
   * Returns a new factory on every call; it keeps no shared instance.
   */
  public static ContextPresenterFactory5 create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    return new ContextPresenterFactory5(provider, provider2, provider3, provider4, provider5);
  }

  /**
   * The order is context, fragment, NavigatorListener, ResourceProvider, analytics. The
   * ResourceProvider comes fourth, not second.
   */
  public static DatePickerPresenter newInstance(Context context, ScheduleAppointmentFragment scheduleAppointmentFragment, NavigatorListener threeDepProductK, ResourceProvider resourceProvider, AnalyticsProvider analyticsProvider) {
    return new DatePickerPresenter(context, scheduleAppointmentFragment, threeDepProductK, resourceProvider, analyticsProvider);
  }

  @Override
  public DatePickerPresenter get() {
    // A provider returning the wrong type throws ClassCastException at its cast; a null value
    // passes the cast and reaches the presenter constructor unchecked.
    return newInstance((Context) this.contextProvider.get(), (ScheduleAppointmentFragment) this.repositoryProvider.get(), (NavigatorListener) this.dispatcherProvider.get(), (ResourceProvider) this.stateProvider.get(), (AnalyticsProvider) this.eventProvider.get());
  }
}
