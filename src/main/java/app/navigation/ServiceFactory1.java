package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.ScreentimeRuleFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds a ScreentimeRuleNavigator from two providers. Each get() call creates a new navigator.
 */
public final class ServiceFactory1 implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory1(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory1 create(a_2 provider, a_2 provider2) {
    return new ServiceFactory1(provider, provider2);
  }

  public static ScreentimeRuleNavigator newInstance(ScreentimeRuleFragment screentimeRuleFragment, ThreeDepProductK threeDepProductK) {
    return new ScreentimeRuleNavigator(screentimeRuleFragment, threeDepProductK);
  }

  @Override
  public ScreentimeRuleNavigator get() {
    // The first provider must yield a ScreentimeRuleFragment and the second a ThreeDepProductK.
    return newInstance((ScreentimeRuleFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
