package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ScreentimeRuleFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ScreentimeRuleNavigator from two providers. Each get() call creates a new navigator.
 */
public final class ServiceFactory1 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory1(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory1 create(Provider provider, Provider provider2) {
    return new ServiceFactory1(provider, provider2);
  }

  public static ScreentimeRuleNavigator newInstance(ScreentimeRuleFragment screentimeRuleFragment, NavigatorListener threeDepProductK) {
    return new ScreentimeRuleNavigator(screentimeRuleFragment, threeDepProductK);
  }

  @Override
  public ScreentimeRuleNavigator get() {
    // The first provider must yield a ScreentimeRuleFragment and the second a NavigatorListener.
    return newInstance((ScreentimeRuleFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
