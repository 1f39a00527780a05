/*
 * Creates a WebViewPresenter from five injected providers. The constructor and create() store them
 * by position, and get() reads each one on every call, casts the result to the parameter type
 * newInstance expects and builds a new presenter. The field names do not describe their contents;
 * the slot order alone decides which dependency each provider must supply.
 */
package app.navigation;

import android.content.Context;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.DeviceListScreen;
import app.ui.di.ResourceProvider;
import analytics.AnalyticsProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextPresenterFactory implements Factory {
  private final Provider contextProvider;

  private final Provider repositoryProvider;

  private final Provider stateProvider;

  private final Provider dispatcherProvider;

  private final Provider eventProvider;

  /**
   * Stores the providers by position only; nothing checks their types here, so a mismatched
   * binding surfaces only when get() runs.
   */
  public ContextPresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.stateProvider = provider3;
    this.dispatcherProvider = provider4;
    this.eventProvider = provider5;
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory each time rather
   * than a shared one.
   */
  public static ContextPresenterFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    return new ContextPresenterFactory(provider, provider2, provider3, provider4, provider5);
  }

  /**
   * The parameter order must stay in step with get(). The order is context, resource provider,
   * screen, NavigatorListener, analytics.
   */
  public static WebViewPresenter newInstance(Context context, ResourceProvider resourceProvider, DeviceListScreen deviceListScreen, NavigatorListener threeDepProductK, AnalyticsProvider analyticsProvider) {
    return new WebViewPresenter(context, resourceProvider, deviceListScreen, threeDepProductK, analyticsProvider);
  }

  @Override
  public WebViewPresenter get() {
    // repositoryProvider supplies the ResourceProvider, stateProvider the DeviceListScreen, and
    // dispatcherProvider the NavigatorListener. A provider in the wrong slot throws
    // ClassCastException.
    return newInstance((Context) this.contextProvider.get(), (ResourceProvider) this.repositoryProvider.get(), (DeviceListScreen) this.stateProvider.get(), (NavigatorListener) this.dispatcherProvider.get(), (AnalyticsProvider) this.eventProvider.get());
  }
}
