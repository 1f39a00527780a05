package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.RetailAccountSettingsFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds an ItemListPresenter from two providers. Each get() call pulls fresh values from both
 * providers and constructs a new presenter.
 */
public final class ServiceFactory5 implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory5(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory5 create(a_2 provider, a_2 provider2) {
    return new ServiceFactory5(provider, provider2);
  }

  public static ItemListPresenter newInstance(RetailAccountSettingsFragment retailAccountSettingsFragment, ThreeDepProductK threeDepProductK) {
    return new ItemListPresenter(retailAccountSettingsFragment, threeDepProductK);
  }

  @Override
  public ItemListPresenter get() {
    // The casts are unchecked at compile time. A provider that returns the wrong type fails here
    // with ClassCastException.
    return newInstance((RetailAccountSettingsFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
