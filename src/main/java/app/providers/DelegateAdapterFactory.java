/*
 * Dagger factory for the settings list DelegateAdapter, built by SettingsAdapterFactory from an
 * AdapterListener and a SettingsItemHandler. get resolves both Providers on every call and passes
 * them to provide, so each call asks the factory again.
 */
package app.providers;

import app.factory2.AdapterListener;
import app.factory2.DelegateAdapter;
import app.factory2.SettingsItemHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DelegateAdapterFactory implements Factory {
   private final Provider adapterListener;
   private final Provider settingsItemHandler;

   /**
    * The order is listener first, then item handler; create forwards in the same order, and a
    * mismatch surfaces as ClassCastException in get.
    */
   public DelegateAdapterFactory(Provider adapterListener, Provider settingsItemHandler) {
      this.adapterListener = adapterListener;
      this.settingsItemHandler = settingsItemHandler;
   }

   public static DelegateAdapterFactory create(Provider adapterListener, Provider settingsItemHandler) {
      return new DelegateAdapterFactory(adapterListener, settingsItemHandler);
   }

   public static DelegateAdapter provide(AdapterListener adapterListener, SettingsItemHandler settingsItemHandler) {
      // checkNotNullFromProvides throws NullPointerException if the factory yields null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(SettingsAdapterFactory.factory.create(adapterListener, settingsItemHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((AdapterListener)this.adapterListener.get(), (SettingsItemHandler)this.settingsItemHandler.get());
   }
}
