package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.WirelessSettingsFragment;
import app.ui.di.ResourceProvider;
import app.unit.issues.AccountRegionProvider;
import hi.a_2;
import qg.c_2;

/**
 * Builds a ListDialogPresenter from four providers. contextProvider supplies the ResourceProvider
 * and navigatorProvider the AccountRegionProvider.
 */
public final class ServicePresenterFactory8 implements c_2 {
  private final a_2 contextProvider;

  private final a_2 repositoryProvider;

  private final a_2 dispatcherProvider;

  private final a_2 navigatorProvider;

  public ServicePresenterFactory8(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.dispatcherProvider = provider3;
    this.navigatorProvider = provider4;
  }

  public static ServicePresenterFactory8 create(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4) {
    return new ServicePresenterFactory8(provider, provider2, provider3, provider4);
  }

  /**
   * The order is ResourceProvider, WirelessSettingsFragment, ThreeDepProductK,
   * AccountRegionProvider. get() must match it.
   */
  public static ListDialogPresenter newInstance(ResourceProvider resourceProvider, WirelessSettingsFragment wirelessSettingsFragment, ThreeDepProductK threeDepProductK, AccountRegionProvider accountRegionProvider) {
    return new ListDialogPresenter(resourceProvider, wirelessSettingsFragment, threeDepProductK, accountRegionProvider);
  }

  @Override
  public ListDialogPresenter get() {
    // repositoryProvider supplies the fragment. Each get() call creates a new presenter, and any
    // slot mismatch throws ClassCastException.
    return newInstance((ResourceProvider) this.contextProvider.get(), (WirelessSettingsFragment) this.repositoryProvider.get(), (ThreeDepProductK) this.dispatcherProvider.get(), (AccountRegionProvider) this.navigatorProvider.get());
  }
}
