package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.SupportFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SupportPresenter from the SupportFragment and NavigatorListener providers. Each get()
 * call creates a new presenter.
 */
public final class ServiceFactory1b implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory1b(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory1b create(Provider provider, Provider provider2) {
    return new ServiceFactory1b(provider, provider2);
  }

  public static SupportPresenter newInstance(SupportFragment supportFragment, NavigatorListener threeDepProductK) {
    return new SupportPresenter(supportFragment, threeDepProductK);
  }

  @Override
  public SupportPresenter get() {
    // The first provider must yield the fragment and the second the NavigatorListener.
    return newInstance((SupportFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
