/*
 * Creates a DhcpReservationNavigator from two providers: get() casts the first provider's value to
 * DhcpCreateReservationActivity and the second's to AccountRegionProvider, then builds a new
 * navigator on every call.
 */
package app.navigation;

import app.unit.issues.AccountRegionProvider;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DhcpReservationActivityFactory implements Factory {
  private final Provider activityProvider;

  /**
   * Despite its name, this provider must supply the AccountRegionProvider, not a presenter.
   */
  private final Provider presenterProvider;

  public DhcpReservationActivityFactory(Provider provider, Provider provider2) {
    this.activityProvider = provider;
    this.presenterProvider = provider2;
  }

  public static DhcpReservationActivityFactory create(Provider provider, Provider provider2) {
    return new DhcpReservationActivityFactory(provider, provider2);
  }

  public static DhcpReservationNavigator newInstance(DhcpCreateReservationActivity dhcpCreateReservationActivity, AccountRegionProvider accountRegionProvider) {
    return new DhcpReservationNavigator(dhcpCreateReservationActivity, accountRegionProvider);
  }

  @Override
  public DhcpReservationNavigator get() {
    // A value of the wrong type in either slot throws ClassCastException; null passes the cast
    // unchanged.
    return newInstance((DhcpCreateReservationActivity) this.activityProvider.get(), (AccountRegionProvider) this.presenterProvider.get());
  }
}
