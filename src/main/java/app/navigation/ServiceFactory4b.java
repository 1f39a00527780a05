package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.IpAddressFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an IpAddressNavigator from the fragment and NavigatorListener providers. Each get() call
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

  public static IpAddressNavigator newInstance(IpAddressFragment ipAddressFragment, NavigatorListener threeDepProductK) {
    return new IpAddressNavigator(ipAddressFragment, threeDepProductK);
  }

  @Override
  public IpAddressNavigator get() {
    // The first provider must yield an IpAddressFragment and the second a NavigatorListener.
    return newInstance((IpAddressFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
