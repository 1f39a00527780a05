/*
 * Dagger factory that builds the screentime device list DelegateAdapter from a DeviceAdapter
 * handler. Each get pulls the handler from its Provider and calls provide, which asks
 * ScreentimeDeviceAdapterFactory again and refuses a null result.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.DeviceAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetPairedState implements Factory {
   private final Provider screentimeDeviceHandler;

   public GetPairedState(Provider screentimeDeviceHandler) {
      this.screentimeDeviceHandler = screentimeDeviceHandler;
   }

   public static GetPairedState create(Provider screentimeDeviceHandler) {
      return new GetPairedState(screentimeDeviceHandler);
   }

   public static DelegateAdapter provide(DeviceAdapter screentimeDeviceHandler) {
      // checkNotNullFromProvides throws NullPointerException if createScreentimeDeviceList returns
      // null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(ScreentimeDeviceAdapterFactory.Companion.createScreentimeDeviceList(screentimeDeviceHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((DeviceAdapter)this.screentimeDeviceHandler.get());
   }
}
