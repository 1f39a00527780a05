/*
 * get() reads both positional providers on each call, casts the values to SignInFragment and
 * NavigatorListener and passes them to newInstance, which constructs the SystemNavigator directly.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.SignInFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SystemNavigator from the SignInFragment provider and the NavigatorListener provider.
 * Each get() call creates a new instance.
 */
public final class ServiceFactory7 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  /**
   * Stores the providers by position without type checks.
   */
  public ServiceFactory7(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory7 create(Provider provider, Provider provider2) {
    return new ServiceFactory7(provider, provider2);
  }

  public static SystemNavigator newInstance(SignInFragment signInFragment, NavigatorListener threeDepProductK) {
    return new SystemNavigator(signInFragment, threeDepProductK);
  }

  @Override
  public SystemNavigator get() {
    // Swapped providers throw ClassCastException at the first cast; a null value passes its cast
    // and reaches the constructor.
    return newInstance((SignInFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
