/*
 * Creates a ChartData from three providers held by position. get() reads each provider once per
 * call, casts the values to ResourceProvider, AppInfoSettingsFragment and NavigatorListener in
 * that order, and returns a new ChartData each time.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.AppInfoSettingsFragment;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  /**
   * The providers are stored untyped; a mismatch with the order documented on newInstance surfaces
   * only as a ClassCastException inside get().
   */
  public ServiceFactory(Provider provider, Provider provider2, Provider provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory create(Provider provider, Provider provider2, Provider provider3) {
    return new ServiceFactory(provider, provider2, provider3);
  }

  /**
   * The argument order is ResourceProvider, AppInfoSettingsFragment, NavigatorListener. Reordering
   * it requires matching changes in get() and in create().
   */
  public static ChartData newInstance(ResourceProvider resourceProvider, AppInfoSettingsFragment appInfoSettingsFragment, NavigatorListener threeDepProductK) {
    return new ChartData(resourceProvider, appInfoSettingsFragment, threeDepProductK);
  }

  @Override
  public ChartData get() {
    // Null from a provider passes its cast and reaches the ChartData constructor.
    return newInstance((ResourceProvider) this.firstProvider.get(), (AppInfoSettingsFragment) this.secondProvider.get(), (NavigatorListener) this.thirdProvider.get());
  }
}
