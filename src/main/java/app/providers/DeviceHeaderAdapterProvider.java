/*
 * Dagger factory that pairs a DeviceHeaderHandler with a DhcpReservationHandler to build the
 * device header DelegateAdapter through DeviceHeaderAdapterFactory. get pulls both from their
 * Providers on every call and routes them through provide, which rejects a null adapter.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.DeviceHeaderHandler;
import app.factory2.DhcpReservationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceHeaderAdapterProvider implements Factory {
   private final Provider deviceHeaderHandler;
   private final Provider dhcpReservationHandler;

   /**
    * Header handler first, reservation handler second; create passes them in the same order, and a
    * swapped pair fails at the casts in get with ClassCastException.
    */
   public DeviceHeaderAdapterProvider(Provider deviceHeaderHandler, Provider dhcpReservationHandler) {
      this.deviceHeaderHandler = deviceHeaderHandler;
      this.dhcpReservationHandler = dhcpReservationHandler;
   }

   public static DeviceHeaderAdapterProvider create(Provider deviceHeaderHandler, Provider dhcpReservationHandler) {
      return new DeviceHeaderAdapterProvider(deviceHeaderHandler, dhcpReservationHandler);
   }

   public static DelegateAdapter provide(DeviceHeaderHandler deviceHeaderHandler, DhcpReservationHandler dhcpReservationHandler) {
      // checkNotNullFromProvides throws NullPointerException when the factory returns null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(DeviceHeaderAdapterFactory.factory.create(deviceHeaderHandler, dhcpReservationHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((DeviceHeaderHandler)this.deviceHeaderHandler.get(), (DhcpReservationHandler)this.dhcpReservationHandler.get());
   }
}
