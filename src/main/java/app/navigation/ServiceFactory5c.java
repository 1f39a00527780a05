package app.navigation;

import app.intent.SingleDepProductJ1;
import app.screens.WebViewFragment;
import app.ui.di.ResourceProvider;
import hi.a_2;
import qg.c_2;

/**
 * Builds a WebViewPresenter2. It uses SingleDepProductJ1 rather than ThreeDepProductK, and its
 * ResourceProvider comes first.
 */
public final class ServiceFactory5c implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  private final a_2 thirdProvider;

  public ServiceFactory5c(a_2 provider, a_2 provider2, a_2 provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ServiceFactory5c create(a_2 provider, a_2 provider2, a_2 provider3) {
    return new ServiceFactory5c(provider, provider2, provider3);
  }

  /**
   * The order is ResourceProvider, WebViewFragment, SingleDepProductJ1. get() must pass the
   * arguments in this order.
   */
  public static WebViewPresenter2 newInstance(ResourceProvider resourceProvider, WebViewFragment webViewFragment, SingleDepProductJ1 singleDepProductJ1) {
    return new WebViewPresenter2(resourceProvider, webViewFragment, singleDepProductJ1);
  }

  @Override
  public WebViewPresenter2 get() {
    // A ThreeDepProductK provider in the third slot would throw ClassCastException.
    return newInstance((ResourceProvider) this.firstProvider.get(), (WebViewFragment) this.secondProvider.get(), (SingleDepProductJ1) this.thirdProvider.get());
  }
}
