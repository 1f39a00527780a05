package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.ForgotPasswordFragment;
import app.ui.di.ResourceProvider;
import hi.a_2;
import qg.c_2;

/**
 * Builds an EmailPresenter. The ResourceProvider comes last, after the fragment and the
 * ThreeDepProductK.
 */
public final class ServiceFactory2c implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  private final a_2 thirdProvider;

  public ServiceFactory2c(a_2 provider, a_2 provider2, a_2 provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory2c create(a_2 provider, a_2 provider2, a_2 provider3) {
    return new ServiceFactory2c(provider, provider2, provider3);
  }

  /**
   * The order is ForgotPasswordFragment, ThreeDepProductK, ResourceProvider. Keep create() and
   * get() in step with it.
   */
  public static EmailPresenter newInstance(ForgotPasswordFragment forgotPasswordFragment, ThreeDepProductK threeDepProductK, ResourceProvider resourceProvider) {
    return new EmailPresenter(forgotPasswordFragment, threeDepProductK, resourceProvider);
  }

  @Override
  public EmailPresenter get() {
    // thirdProvider must supply the ResourceProvider. A swapped provider fails at the cast.
    return newInstance((ForgotPasswordFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get(), (ResourceProvider) this.thirdProvider.get());
  }
}
