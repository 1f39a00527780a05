package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.ResultFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ResultPresenter from the ResultFragment and ThreeDepProductK providers. Each get() call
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

  public static ResultPresenter newInstance(ResultFragment resultFragment, ThreeDepProductK threeDepProductK) {
    return new ResultPresenter(resultFragment, threeDepProductK);
  }

  @Override
  public ResultPresenter get() {
    // The first provider must yield the fragment and the second the ThreeDepProductK.
    return newInstance((ResultFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
