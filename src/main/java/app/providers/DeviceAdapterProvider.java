/*
 * Dagger factory that builds the device list DelegateAdapter from a DeviceItemHandler and a
 * DeviceActionHandler through DeviceAdapterFactory. get resolves both Providers each time and
 * delegates to the static provide. provide also guards against a null adapter.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.DeviceActionHandler;
import app.factory2.DeviceItemHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceAdapterProvider implements Factory {
   private final Provider deviceItemHandler;
   private final Provider deviceActionHandler;

   /**
    * The item handler Provider comes first and the action handler Provider second; create keeps
    * this order, and get casts in the same positions.
    */
   public DeviceAdapterProvider(Provider deviceItemHandler, Provider deviceActionHandler) {
      this.deviceItemHandler = deviceItemHandler;
      this.deviceActionHandler = deviceActionHandler;
   }

   public static DeviceAdapterProvider create(Provider deviceItemHandler, Provider deviceActionHandler) {
      return new DeviceAdapterProvider(deviceItemHandler, deviceActionHandler);
   }

   public static DelegateAdapter provide(DeviceItemHandler deviceItemHandler, DeviceActionHandler deviceActionHandler) {
      // A null from DeviceAdapterFactory makes checkNotNullFromProvides throw
      // NullPointerException.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(DeviceAdapterFactory.factory.create(deviceItemHandler, deviceActionHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((DeviceItemHandler)this.deviceItemHandler.get(), (DeviceActionHandler)this.deviceActionHandler.get());
   }
}
