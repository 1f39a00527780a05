package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ResultFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ResultPresenter from the ResultFragment and NavigatorListener providers. Each get() call
 * creates a new presenter.
 */
public final class ServiceFactory3 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory3(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory3 create(Provider provider, Provider provider2) {
    return new ServiceFactory3(provider, provider2);
  }

  public static ResultPresenter newInstance(ResultFragment resultFragment, NavigatorListener threeDepProductK) {
    return new ResultPresenter(resultFragment, threeDepProductK);
  }

  @Override
  public ResultPresenter get() {
    // The first provider must yield the fragment and the second the NavigatorListener.
    return newInstance((ResultFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
