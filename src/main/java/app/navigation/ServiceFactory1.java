package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ScreentimeRulesListFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ScreentimeRulePresenter from two providers. Each get() call creates a new navigator.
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

  public static ScreentimeRulePresenter newInstance(ScreentimeRulesListFragment screentimeRuleFragment, NavigatorListener threeDepProductK) {
    return new ScreentimeRulePresenter(screentimeRuleFragment, threeDepProductK);
  }

  @Override
  public ScreentimeRulePresenter get() {
    // The first provider must yield a ScreentimeRuleFragment and the second a NavigatorListener.
    return newInstance((ScreentimeRulesListFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
