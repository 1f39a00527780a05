package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.ConnectionFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds a ConnectionPresenter from the ConnectionFragment and ThreeDepProductK providers. Each
 * get() call creates a new presenter.
 */
public final class ServiceFactory0 implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory0(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory0 create(a_2 provider, a_2 provider2) {
    return new ServiceFactory0(provider, provider2);
  }

  public static ConnectionPresenter newInstance(ConnectionFragment connectionFragment, ThreeDepProductK threeDepProductK) {
    return new ConnectionPresenter(connectionFragment, threeDepProductK);
  }

  @Override
  public ConnectionPresenter get() {
    // The first provider must yield the fragment and the second the ThreeDepProductK.
    return newInstance((ConnectionFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
