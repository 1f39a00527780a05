/*
 * Dagger factory that builds the DHCP reservation list DelegateAdapter from a single
 * ReservationDelegate. get takes the delegate from its Provider and passes it to provide, which
 * calls createDhcpReservationList.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.ReservationDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DhcpReservationAdapterProvider implements Factory {
   private final Provider dhcpReservationHandler;

   public DhcpReservationAdapterProvider(Provider dhcpReservationHandler) {
      this.dhcpReservationHandler = dhcpReservationHandler;
   }

   public static DhcpReservationAdapterProvider create(Provider dhcpReservationHandler) {
      return new DhcpReservationAdapterProvider(dhcpReservationHandler);
   }

   public static DelegateAdapter provide(ReservationDelegate dhcpReservationHandler) {
      // A null list adapter makes checkNotNullFromProvides throw NullPointerException.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(DhcpReservationAdapterFactory.Companion.createDhcpReservationList(dhcpReservationHandler));
   }

   @Override
   public DelegateAdapter get() {
      // The Provider must yield a ReservationDelegate; any other type throws ClassCastException
      // here.
      return provide((ReservationDelegate)this.dhcpReservationHandler.get());
   }
}
