/*
 * Creates an AppointmentPresenter from six injected providers held by position. Each get() call
 * reads every provider once, casts the values to the parameter types of newInstance and constructs
 * a new presenter. The field names do not describe the slots: contextProvider supplies the
 * ResourceProvider, stateProvider the HelpCenterNavigator and navigatorProvider the UrlConfig.
 */
package app.navigation;

import app.connectivity.UrlConfig;
import app.intent.ContactIntents;
import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.UpdateDhcp;
import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FullPresenterFactory implements Factory {
  private final Provider contextProvider;

  private final Provider repositoryProvider;

  private final Provider dispatcherProvider;

  private final Provider stateProvider;

  private final Provider eventProvider;

  private final Provider navigatorProvider;

  /**
   * The assignment order here fixes which dependency each slot carries; swapping two arguments
   * still compiles because the providers are raw, but then fails with ClassCastException at a cast
   * in get().
   */
  public FullPresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.dispatcherProvider = provider3;
    this.stateProvider = provider4;
    this.eventProvider = provider5;
    this.navigatorProvider = provider6;
  }

  public static FullPresenterFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
    return new FullPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }

  /**
   * The order is resources, UpdateDhcp, NavigatorListener, HelpCenterNavigator, ContactIntents,
   * UrlConfig. The order must match both create() and get().
   */
  public static AppointmentPresenter newInstance(ResourceProvider resourceProvider, UpdateDhcp updateDhcp, NavigatorListener threeDepProductK, HelpCenterNavigator helpCenterNavigator, ContactIntents contactIntents, UrlConfig urlConfig) {
    return new AppointmentPresenter(resourceProvider, updateDhcp, threeDepProductK, helpCenterNavigator, contactIntents, urlConfig);
  }

  @Override
  public AppointmentPresenter get() {
    // repositoryProvider yields the UpdateDhcp, dispatcherProvider the NavigatorListener and
    // eventProvider the ContactIntents; a null from any of them passes its cast and reaches the
    // constructor.
    return newInstance((ResourceProvider) this.contextProvider.get(), (UpdateDhcp) this.repositoryProvider.get(), (NavigatorListener) this.dispatcherProvider.get(), (HelpCenterNavigator) this.stateProvider.get(), (ContactIntents) this.eventProvider.get(), (UrlConfig) this.navigatorProvider.get());
  }
}
