/*
 * get() reads both positional providers on each call, casts the values to TimePickerFragment and
 * NavigatorListener, and hands them to newInstance, which builds the TimePickerPresenter directly.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.dialog.TimePickerFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a TimePickerPresenter from the TimePickerFragment and NavigatorListener providers. Each
 * get() call creates a new presenter.
 */
public final class ServiceFactory7d implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  /**
   * Stores the providers untyped; the fragment provider must be first and the listener provider
   * second.
   */
  public ServiceFactory7d(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory7d create(Provider provider, Provider provider2) {
    return new ServiceFactory7d(provider, provider2);
  }

  public static TimePickerPresenter newInstance(TimePickerFragment timePickerFragment, NavigatorListener threeDepProductK) {
    return new TimePickerPresenter(timePickerFragment, threeDepProductK);
  }

  @Override
  public TimePickerPresenter get() {
    // A value of the wrong type throws ClassCastException; null reaches the constructor.
    return newInstance((TimePickerFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
