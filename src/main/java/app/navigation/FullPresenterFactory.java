package app.navigation;

import app.connectivity.UrlConfig;
import app.intent.ContactIntents;
import app.intent.ThreeDepProductK;
import app.screens.UpdateDhcp;
import app.ui.di.ResourceProvider;
import hi.a_2;
import qg.c_2;

/**
 * Builds an AppointmentPresenter from six providers. One dependency is a HelpCenterNavigator,
 * which stateProvider supplies.
 */
public final class FullPresenterFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 repositoryProvider;

  private final a_2 dispatcherProvider;

  private final a_2 stateProvider;

  private final a_2 eventProvider;

  private final a_2 navigatorProvider;

  public FullPresenterFactory(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6) {
    this.contextProvider = provider;
    this.repositoryProvider = provider2;
    this.dispatcherProvider = provider3;
    this.stateProvider = provider4;
    this.eventProvider = provider5;
    this.navigatorProvider = provider6;
  }

  public static FullPresenterFactory create(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6) {
    return new FullPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }

  /**
   * The order is resources, UpdateDhcp, ThreeDepProductK, HelpCenterNavigator, ContactIntents,
   * UrlConfig. The order must match both create() and get().
   */
  public static AppointmentPresenter newInstance(ResourceProvider resourceProvider, UpdateDhcp updateDhcp, ThreeDepProductK threeDepProductK, HelpCenterNavigator helpCenterNavigator, ContactIntents contactIntents, UrlConfig urlConfig) {
    return new AppointmentPresenter(resourceProvider, updateDhcp, threeDepProductK, helpCenterNavigator, contactIntents, urlConfig);
  }

  @Override
  public AppointmentPresenter get() {
    // navigatorProvider supplies the UrlConfig, not a navigator. contextProvider supplies the
    // ResourceProvider. Any mismatch throws ClassCastException.
    return newInstance((ResourceProvider) this.contextProvider.get(), (UpdateDhcp) this.repositoryProvider.get(), (ThreeDepProductK) this.dispatcherProvider.get(), (HelpCenterNavigator) this.stateProvider.get(), (ContactIntents) this.eventProvider.get(), (UrlConfig) this.navigatorProvider.get());
  }
}
