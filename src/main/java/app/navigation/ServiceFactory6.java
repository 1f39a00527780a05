package app.navigation;

import app.intent.SingleDepProductJ1;
import app.screens.ScreentimeServicesFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds a ScreentimeServicesNavigator. The second dependency is a SingleDepProductJ1, not the
 * ThreeDepProductK used by most sibling factories.
 */
public final class ServiceFactory6 implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory6(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory6 create(a_2 provider, a_2 provider2) {
    return new ServiceFactory6(provider, provider2);
  }

  public static ScreentimeServicesNavigator newInstance(ScreentimeServicesFragment screentimeServicesFragment, SingleDepProductJ1 singleDepProductJ1) {
    return new ScreentimeServicesNavigator(screentimeServicesFragment, singleDepProductJ1);
  }

  @Override
  public ScreentimeServicesNavigator get() {
    // A provider bound to ThreeDepProductK here would fail at the cast with ClassCastException.
    return newInstance((ScreentimeServicesFragment) this.firstProvider.get(), (SingleDepProductJ1) this.secondProvider.get());
  }
}
