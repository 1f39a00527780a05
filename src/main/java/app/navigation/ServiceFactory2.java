/*
 * Creates a new SignedInNavigator on each get() call by reading the three positional providers,
 * casting their values to the types newInstance takes and passing them through unchanged.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.SignedInFragment;
import app.ui.di.Activatable;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SignedInNavigator from three providers. They are given in the order fragment,
 * NavigatorListener, Activatable.
 */
public final class ServiceFactory2 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  /**
   * Arguments map directly to firstProvider, secondProvider and thirdProvider; no type check
   * happens until get() casts each value.
   */
  public ServiceFactory2(Provider provider, Provider provider2, Provider provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory2 create(Provider provider, Provider provider2, Provider provider3) {
    return new ServiceFactory2(provider, provider2, provider3);
  }

  public static SignedInNavigator newInstance(SignedInFragment signedInFragment, NavigatorListener threeDepProductK, Activatable activatable) {
    return new SignedInNavigator(signedInFragment, threeDepProductK, activatable);
  }

  @Override
  public SignedInNavigator get() {
    // A wrong type in any slot throws ClassCastException at its cast; null passes through to the
    // navigator.
    return newInstance((SignedInFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get(), (Activatable) this.thirdProvider.get());
  }
}
