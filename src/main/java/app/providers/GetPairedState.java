package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.ScreentimeDeviceHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory building the screentime device adapter from one handler provider.
 */
public final class GetPairedState implements Factory {
   private final Provider screentimeDeviceHandler;

   public GetPairedState(Provider screentimeDeviceHandler) {
      this.screentimeDeviceHandler = screentimeDeviceHandler;
   }

   public static GetPairedState create(Provider screentimeDeviceHandler) {
      return new GetPairedState(screentimeDeviceHandler);
   }

   public static DelegateAdapter provide(ScreentimeDeviceHandler screentimeDeviceHandler) {
      // The adapter must be non-null or this call throws.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(ScreentimeDeviceAdapterFactory.factory.create(screentimeDeviceHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((ScreentimeDeviceHandler)this.screentimeDeviceHandler.get());
   }
}
