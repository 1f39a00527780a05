package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.ScanFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds a ScanPresenter from the ScanFragment and ThreeDepProductK providers. Each get() call
 * creates a new presenter.
 */
public final class ServiceFactory5b implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory5b(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory5b create(a_2 provider, a_2 provider2) {
    return new ServiceFactory5b(provider, provider2);
  }

  public static ScanPresenter newInstance(ScanFragment scanFragment, ThreeDepProductK threeDepProductK) {
    return new ScanPresenter(scanFragment, threeDepProductK);
  }

  @Override
  public ScanPresenter get() {
    // Provider order matters, because each cast expects the type at its position.
    return newInstance((ScanFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
