/*
 * get() reads both positional providers on each call, casts their values to SignInOtpCodeFragment
 * and NavigatorListener, and passes them to newInstance to construct the DeepLinkNavigator.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.SignInOtpCodeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a DeepLinkNavigator from the SignInOtpCodeFragment and NavigatorListener providers. Each
 * get() call creates a new navigator.
 */
public final class ServiceFactory7b implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  /**
   * Positions are fixed, with the fragment provider first and the listener provider second; the
   * raw types do not enforce this.
   */
  public ServiceFactory7b(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory7b create(Provider provider, Provider provider2) {
    return new ServiceFactory7b(provider, provider2);
  }

  public static DeepLinkNavigator newInstance(SignInOtpCodeFragment signInOtpCodeFragment, NavigatorListener threeDepProductK) {
    return new DeepLinkNavigator(signInOtpCodeFragment, threeDepProductK);
  }

  @Override
  public DeepLinkNavigator get() {
    // A wrong type throws ClassCastException; null passes through unchecked.
    return newInstance((SignInOtpCodeFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get());
  }
}
