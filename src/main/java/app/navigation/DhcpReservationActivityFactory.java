package app.navigation;

import app.unit.issues.AccountRegionProvider;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity;

import hi.a_2;
import qg.c_2;

/**
 * Builds a DhcpReservationNavigator. Despite its name, presenterProvider supplies the
 * AccountRegionProvider, not a presenter.
 */
public final class DhcpReservationActivityFactory implements c_2 {
  private final a_2 activityProvider;

  private final a_2 presenterProvider;

  public DhcpReservationActivityFactory(a_2 provider, a_2 provider2) {
    this.activityProvider = provider;
    this.presenterProvider = provider2;
  }

  public static DhcpReservationActivityFactory create(a_2 provider, a_2 provider2) {
    return new DhcpReservationActivityFactory(provider, provider2);
  }

  public static DhcpReservationNavigator newInstance(DhcpCreateReservationActivity dhcpCreateReservationActivity, AccountRegionProvider accountRegionProvider) {
    // The activity comes first and the region provider second. get() must pass them in that order.
    return new DhcpReservationNavigator(dhcpCreateReservationActivity, accountRegionProvider);
  }

  @Override
  public DhcpReservationNavigator get() {
    // A provider yielding a different type at either position throws ClassCastException.
    return newInstance((DhcpCreateReservationActivity) this.activityProvider.get(), (AccountRegionProvider) this.presenterProvider.get());
  }
}
