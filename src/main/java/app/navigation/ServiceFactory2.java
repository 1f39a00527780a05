package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.SignedInFragment;
import app.ui.di.Activatable;
import hi.a_2;
import qg.c_2;

/**
 * Builds a SignedInNavigator from three providers. They are given in the order fragment,
 * ThreeDepProductK, Activatable.
 */
public final class ServiceFactory2 implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  private final a_2 thirdProvider;

  public ServiceFactory2(a_2 provider, a_2 provider2, a_2 provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory2 create(a_2 provider, a_2 provider2, a_2 provider3) {
    return new ServiceFactory2(provider, provider2, provider3);
  }

  public static SignedInNavigator newInstance(SignedInFragment signedInFragment, ThreeDepProductK threeDepProductK, Activatable activatable) {
    return new SignedInNavigator(signedInFragment, threeDepProductK, activatable);
  }

  @Override
  public SignedInNavigator get() {
    // Each get() call constructs a new navigator. The three casts must match the constructor
    // order, or the cast throws ClassCastException.
    return newInstance((SignedInFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get(), (Activatable) this.thirdProvider.get());
  }
}
