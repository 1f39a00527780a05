package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.ConnectionFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ConnectionPresenter from the ConnectionFragment and ThreeDepProductK providers. Each
 * get() call creates a new presenter.
 */
public final class ServiceFactory0 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory0(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory0 create(Provider provider, Provider provider2) {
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
