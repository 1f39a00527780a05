package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.SignInFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SystemNavigator from the SignInFragment provider and the ThreeDepProductK provider.
 * Each get() call creates a new instance.
 */
public final class ServiceFactory7 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceFactory7(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory7 create(Provider provider, Provider provider2) {
    return new ServiceFactory7(provider, provider2);
  }

  public static SystemNavigator newInstance(SignInFragment signInFragment, ThreeDepProductK threeDepProductK) {
    return new SystemNavigator(signInFragment, threeDepProductK);
  }

  @Override
  public SystemNavigator get() {
    // Provider order matters, because each cast expects the type at its position.
    return newInstance((SignInFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
