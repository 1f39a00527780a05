package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.IpAddressFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an IpAddressNavigator from the fragment and ThreeDepProductK providers. Each get() call
 * creates a new navigator.
 */
public final class ServiceFactory4b implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory4b(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory4b create(Provider provider, Provider provider2) {
    return new ServiceFactory4b(provider, provider2);
  }

  public static IpAddressNavigator newInstance(IpAddressFragment ipAddressFragment, ThreeDepProductK threeDepProductK) {
    return new IpAddressNavigator(ipAddressFragment, threeDepProductK);
  }

  @Override
  public IpAddressNavigator get() {
    // The first provider must yield an IpAddressFragment and the second a ThreeDepProductK.
    return newInstance((IpAddressFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
