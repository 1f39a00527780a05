/*
 * Dagger members-injection helpers for DhcpReservationFragment2. Each static method stores its
 * argument directly into a public fragment field, with no null check and no ordering between
 * calls.
 */
package screens;

import app.factory2.DelegateAdapter;
import app.intent.DhcpReservationsNavigator;
import app.presenter.DhcpReservationsPresenter;
import app.screens.DhcpReservationFragment2;

import dagger.MembersInjector;

public abstract class DhcpReservationFragment2MembersInjector implements MembersInjector<DhcpReservationFragment2> {
  public static void injectPresenter2(DhcpReservationFragment2 instance,
      DhcpReservationsPresenter presenter) {
    // Writes presenter2, not presenter, so renaming that fragment field means editing this line.
    instance.presenter2 = presenter;
  }

  public static void injectNavigator2(DhcpReservationFragment2 instance,
      DhcpReservationsNavigator navigator) {
    instance.navigator2 = navigator;
  }

  public static void injectReservationAdapter(DhcpReservationFragment2 instance,
      DelegateAdapter reservationAdapter) {
    instance.reservationAdapter = reservationAdapter;
  }
}
