/*
 * Creates a new EmailPresenter on each get() call: each of the three positional providers is read
 * once, and its value is cast to the fragment, NavigatorListener or ResourceProvider type and
 * passed to newInstance.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ForgotPasswordFragment;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an EmailPresenter. The ResourceProvider comes last, after the fragment and the
 * NavigatorListener.
 */
public final class ServiceFactory2c implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  /**
   * Providers are kept untyped; the slot order set here must match the order newInstance declares,
   * or get() fails at a cast.
   */
  public ServiceFactory2c(Provider provider, Provider provider2, Provider provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory2c create(Provider provider, Provider provider2, Provider provider3) {
    return new ServiceFactory2c(provider, provider2, provider3);
  }

  /**
   * The order is ForgotPasswordFragment, NavigatorListener, ResourceProvider. Keep create() and
   * get() in step with it.
   */
  public static EmailPresenter newInstance(ForgotPasswordFragment forgotPasswordFragment, NavigatorListener threeDepProductK, ResourceProvider resourceProvider) {
    return new EmailPresenter(forgotPasswordFragment, threeDepProductK, resourceProvider);
  }

  @Override
  public EmailPresenter get() {
    // Only a value of the wrong type fails; null passes its cast and goes to the constructor.
    return newInstance((ForgotPasswordFragment) this.firstProvider.get(), (NavigatorListener) this.secondProvider.get(), (ResourceProvider) this.thirdProvider.get());
  }
}
