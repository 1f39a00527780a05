package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ConnectionFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ConnectionPresenter from the ConnectionFragment and NavigatorListener providers. Each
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

  public static ConnectionPresenter newInstance(ConnectionFragment connectionFragment, NavigatorListener threeDepProductK) {
    return new ConnectionPresenter(connectionFragment, threeDepProductK);
  }

  @Override
  public ConnectionPresenter get() {
    // The first provider must yield the fragment and the second the NavigatorListener.
    return newInstance((ConnectionFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
