package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.SupportFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds a SupportPresenter from the SupportFragment and ThreeDepProductK providers. Each get()
 * call creates a new presenter.
 */
public final class ServiceFactory1b implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory1b(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory1b create(a_2 provider, a_2 provider2) {
    return new ServiceFactory1b(provider, provider2);
  }

  public static SupportPresenter newInstance(SupportFragment supportFragment, ThreeDepProductK threeDepProductK) {
    return new SupportPresenter(supportFragment, threeDepProductK);
  }

  @Override
  public SupportPresenter get() {
    // The first provider must yield the fragment and the second the ThreeDepProductK.
    return newInstance((SupportFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
