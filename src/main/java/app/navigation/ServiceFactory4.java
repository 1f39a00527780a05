/*
 * Creates a PortForwardingNavigator from two positional providers; each get() call reads both,
 * casts the values and constructs a new navigator, so nothing is cached.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.PortForwardingListFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceFactory4 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  /**
   * The fragment provider must come first and the NavigatorListener provider second; the raw
   * Provider types let a swap compile.
   */
  public ServiceFactory4(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory4 create(Provider provider, Provider provider2) {
    return new ServiceFactory4(provider, provider2);
  }

  /**
   * Forwards both arguments unchanged, null included, to the PortForwardingNavigator constructor.
   */
  public static PortForwardingNavigator newInstance(PortForwardingListFragment portForwardingFragment, NavigatorListener threeDepProductK) {
    return new PortForwardingNavigator(portForwardingFragment, threeDepProductK);
  }

  @Override
  public PortForwardingNavigator get() {
    // The first provider must yield a PortForwardingFragment and the second a NavigatorListener.
    // Otherwise the cast throws.
    return newInstance((PortForwardingListFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
