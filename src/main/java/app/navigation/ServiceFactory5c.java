/*
 * Each get() call reads the three positional providers once, casts their values to
 * ResourceProvider, WebViewFragment and SingleDepProductJ1 in that order, and builds a new
 * WebViewPresenter2 through newInstance.
 */
package app.navigation;

import app.intent.SingleDepProductJ1;
import app.screens.WebViewFragment;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a WebViewPresenter2. It uses SingleDepProductJ1 rather than NavigatorListener, and its
 * ResourceProvider comes first.
 */
public final class ServiceFactory5c implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  /**
   * The providers are stored untyped, so binding them in another order compiles and fails only
   * when get() casts.
   */
  public ServiceFactory5c(Provider provider, Provider provider2, Provider provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory5c create(Provider provider, Provider provider2, Provider provider3) {
    return new ServiceFactory5c(provider, provider2, provider3);
  }

  /**
   * Forwards its arguments in the same order to the WebViewPresenter2 constructor, including any
   * null.
   */
  public static WebViewPresenter2 newInstance(ResourceProvider resourceProvider, WebViewFragment webViewFragment, SingleDepProductJ1 singleDepProductJ1) {
    return new WebViewPresenter2(resourceProvider, webViewFragment, singleDepProductJ1);
  }

  @Override
  public WebViewPresenter2 get() {
    // A NavigatorListener provider in the third slot would throw ClassCastException.
    return newInstance((ResourceProvider) this.firstProvider.get(), (WebViewFragment) this.secondProvider.get(), (SingleDepProductJ1) this.thirdProvider.get());
  }
}
