/*
 * Each get() call reads both positional providers once, casts the first value to
 * ScreentimeFragment and the second to NavigatorListener, and passes them to newInstance.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ScreentimeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ScanPresenter from the ScreentimeFragment and NavigatorListener providers. Each get() call
 * creates a new presenter.
 */
public final class ServiceFactory5b implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  /**
   * Order matters: the fragment provider comes first, the listener provider second.
   */
  public ServiceFactory5b(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory5b create(Provider provider, Provider provider2) {
    return new ServiceFactory5b(provider, provider2);
  }

  public static ScanPresenter newInstance(ScreentimeFragment scanFragment, NavigatorListener threeDepProductK) {
    return new ScanPresenter(scanFragment, threeDepProductK);
  }

  @Override
  public ScanPresenter get() {
    // A value of the wrong type throws ClassCastException at its cast; a null value reaches the
    // ScanPresenter constructor unchanged.
    return newInstance((ScreentimeFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
