/*
 * Creates an ItemListPresenter from a RetailAccountSettingsFragment provider and a
 * NavigatorListener provider; each get() call reads both, casts them and builds a new presenter.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.RetailAccountSettingsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceFactory5 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory5(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory5 create(Provider provider, Provider provider2) {
    return new ServiceFactory5(provider, provider2);
  }

  public static ItemListPresenter newInstance(RetailAccountSettingsFragment retailAccountSettingsFragment, NavigatorListener threeDepProductK) {
    return new ItemListPresenter(retailAccountSettingsFragment, threeDepProductK);
  }

  @Override
  public ItemListPresenter get() {
    // The first provider must yield the fragment and the second the NavigatorListener; a wrong
    // type throws ClassCastException, while null passes through.
    return newInstance((RetailAccountSettingsFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
