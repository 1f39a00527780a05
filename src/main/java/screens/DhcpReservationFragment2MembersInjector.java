package screens;

import app.factory2.DelegateAdapter;
import app.intent.DhcpReservationNavigator;
import app.presenter.DhcpReservationsPresenter;

import dagger.MembersInjector;

/**
 * Members injector for DhcpReservationFragment2. It sets the presenter, navigator and reservation
 * adapter fields. Each call overwrites whatever value the field held before.
 */
public abstract class DhcpReservationFragment2MembersInjector implements MembersInjector<DhcpReservationFragment2> {
  public static void injectPresenter2(DhcpReservationFragment2 instance,
      DhcpReservationsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator2(DhcpReservationFragment2 instance,
      DhcpReservationNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectReservationAdapter(DhcpReservationFragment2 instance,
      DelegateAdapter reservationAdapter) {
    instance.reservationAdapter = reservationAdapter;
  }
}
