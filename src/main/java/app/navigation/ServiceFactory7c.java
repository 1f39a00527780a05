package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.HelpFragment;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a HelpPresenter2. Unlike ChartData, the ResourceProvider comes third, after the fragment
 * and the NavigatorListener.
 */
public final class ServiceFactory7c implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public ServiceFactory7c(Provider provider, Provider provider2, Provider provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory7c create(Provider provider, Provider provider2, Provider provider3) {
    return new ServiceFactory7c(provider, provider2, provider3);
  }

  /**
   * The order is HelpFragment, NavigatorListener, ResourceProvider. get() must pass the arguments
   * in this order.
   */
  public static HelpPresenter2 newInstance(HelpFragment helpFragment, NavigatorListener threeDepProductK, ResourceProvider resourceProvider) {
    return new HelpPresenter2(helpFragment, threeDepProductK, resourceProvider);
  }

  @Override
  public HelpPresenter2 get() {
    // thirdProvider must supply the ResourceProvider. A swapped provider fails at the cast.
    return newInstance((HelpFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get(), (ResourceProvider) this.thirdProvider.get());
  }
}
