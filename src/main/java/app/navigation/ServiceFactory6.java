package app.navigation;

import app.intent.SingleDepProductJ1;
import app.screens.ScreentimeServicesFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ScreentimeServicesNavigator. The second dependency is a SingleDepProductJ1, not the
 * NavigatorListener used by most sibling factories.
 */
public final class ServiceFactory6 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory6(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory6 create(Provider provider, Provider provider2) {
    return new ServiceFactory6(provider, provider2);
  }

  public static ScreentimeServicesNavigator newInstance(ScreentimeServicesFragment screentimeServicesFragment, SingleDepProductJ1 singleDepProductJ1) {
    return new ScreentimeServicesNavigator(screentimeServicesFragment, singleDepProductJ1);
  }

  @Override
  public ScreentimeServicesNavigator get() {
    // A provider bound to NavigatorListener here would fail at the cast with ClassCastException.
    return newInstance((ScreentimeServicesFragment) this.firstProvider.get(), (SingleDepProductJ1) this.secondProvider.get());
  }
}
