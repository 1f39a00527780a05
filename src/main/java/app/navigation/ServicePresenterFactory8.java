/*
 * Creates a ListDialogPresenter from four injected providers held by position. Each get() call
 * reads every provider once, casts the values to the types newInstance declares and builds a new
 * presenter. Field names do not match contents: contextProvider supplies the ResourceProvider,
 * repositoryProvider the WirelessSettingsFragment and navigatorProvider the AccountRegionProvider.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.WirelessSettingsFragment;
import app.ui.di.ResourceProvider;
import app.unit.issues.AccountRegionProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServicePresenterFactory8 implements Factory {
  private final Provider contextProvider;

  private final Provider repositoryProvider;

  private final Provider dispatcherProvider;

  private final Provider navigatorProvider;

  /**
   * Only stores the providers; a mismatch with the documented order shows up as a
   * ClassCastException in get().
   */
  public ServicePresenterFactory8(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.dispatcherProvider = provider3;
    this.navigatorProvider = provider4;
  }

  public static ServicePresenterFactory8 create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
    return new ServicePresenterFactory8(provider, provider2, provider3, provider4);
  }

  /**
   * The order is ResourceProvider, WirelessSettingsFragment, NavigatorListener,
   * AccountRegionProvider. get() must match it.
   */
  public static ListDialogPresenter newInstance(ResourceProvider resourceProvider, WirelessSettingsFragment wirelessSettingsFragment, NavigatorListener threeDepProductK, AccountRegionProvider accountRegionProvider) {
    return new ListDialogPresenter(resourceProvider, wirelessSettingsFragment, threeDepProductK, accountRegionProvider);
  }

  @Override
  public ListDialogPresenter get() {
    // Null from any provider passes its cast and reaches the constructor.
    return newInstance((ResourceProvider) this.contextProvider.get(), (WirelessSettingsFragment) this.repositoryProvider.get(), (NavigatorListener) this.dispatcherProvider.get(), (AccountRegionProvider) this.navigatorProvider.get());
  }
}
