/*
 * Creates a ShareNavigator from five injected providers held by position. Each get() call asks
 * every provider for a value, casts it to the type newInstance expects and constructs a new
 * navigator, so nothing is cached here. Field names do not reflect content: repositoryProvider
 * carries the ResourceProvider and stateProvider the HomeNetworksFragment.
 */
package app.navigation;

import android.content.Context;

import analytics.AnalyticsProvider;
import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.HomeNetworksFragment;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextPresenterFactory8 implements Factory {
  private final Provider contextProvider;

  private final Provider repositoryProvider;

  private final Provider stateProvider;

  private final Provider dispatcherProvider;

  private final Provider eventProvider;

  /**
   * Only stores the providers; their types are checked by the casts in get(), not here.
   */
  public ContextPresenterFactory8(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.stateProvider = provider3;
    this.dispatcherProvider = provider4;
    this.eventProvider = provider5;
  }

  /**
   * Same as calling the constructor, with the arguments passed through in the same order.
   */
  public static ContextPresenterFactory8 create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    return new ContextPresenterFactory8(provider, provider2, provider3, provider4, provider5);
  }

  /**
   * The parameter order must stay in step with get(). The order is context, resource provider,
   * HomeNetworksFragment, NavigatorListener, analytics.
   */
  public static ShareNavigator newInstance(Context context, ResourceProvider resourceProvider, HomeNetworksFragment homeNetworksFragment, NavigatorListener threeDepProductK, AnalyticsProvider analyticsProvider) {
    // Performs no checks of its own and forwards every argument, null included, to the
    // ShareNavigator constructor.
    return new ShareNavigator(context, resourceProvider, homeNetworksFragment, threeDepProductK, analyticsProvider);
  }

  @Override
  public ShareNavigator get() {
    // repositoryProvider supplies the ResourceProvider, stateProvider the fragment, and
    // dispatcherProvider the NavigatorListener. A provider in the wrong slot throws
    // ClassCastException.
    return newInstance((Context) this.contextProvider.get(), (ResourceProvider) this.repositoryProvider.get(), (HomeNetworksFragment) this.stateProvider.get(), (NavigatorListener) this.dispatcherProvider.get(), (AnalyticsProvider) this.eventProvider.get());
  }
}
