package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.SignInOtpCodeFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds a DeepLinkNavigator from the SignInOtpCodeFragment and ThreeDepProductK providers. Each
 * get() call creates a new navigator.
 */
public final class ServiceFactory7b implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory7b(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory7b create(a_2 provider, a_2 provider2) {
    return new ServiceFactory7b(provider, provider2);
  }

  public static DeepLinkNavigator newInstance(SignInOtpCodeFragment signInOtpCodeFragment, ThreeDepProductK threeDepProductK) {
    return new DeepLinkNavigator(signInOtpCodeFragment, threeDepProductK);
  }

  @Override
  public DeepLinkNavigator get() {
    // Provider order matters, because each cast expects the type at its position.
    return newInstance((SignInOtpCodeFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
