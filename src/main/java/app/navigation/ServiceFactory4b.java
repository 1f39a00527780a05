package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.IpAddressFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds an IpAddressNavigator from the fragment and ThreeDepProductK providers. Each get() call
 * creates a new navigator.
 */
public final class ServiceFactory4b implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory4b(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory4b create(a_2 provider, a_2 provider2) {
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
