package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.FindShortcodeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a HelpPresenter from the FindShortcodeFragment and NavigatorListener providers. Each get()
 * call creates a new presenter.
 */
public final class ServiceFactory2b implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory2b(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory2b create(Provider provider, Provider provider2) {
    return new ServiceFactory2b(provider, provider2);
  }

  public static HelpPresenter newInstance(FindShortcodeFragment findShortcodeFragment, NavigatorListener threeDepProductK) {
    return new HelpPresenter(findShortcodeFragment, threeDepProductK);
  }

  @Override
  public HelpPresenter get() {
    // The first provider must yield the fragment and the second the NavigatorListener.
    return newInstance((FindShortcodeFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
