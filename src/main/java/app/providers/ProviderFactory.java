/*
 * Dagger factory that builds a DelegateAdapter from a GetActiveRestrictionDeviceMacs value through
 * AppointmentAdapterFactory. Each get resolves that value from its Provider and calls provide,
 * which rejects a null adapter.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.GetActiveRestrictionDeviceMacs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
   private final Provider provider;

   public ProviderFactory(Provider provider) {
      this.provider = provider;
   }

   public static ProviderFactory create(Provider provider) {
      return new ProviderFactory(provider);
   }

   public static DelegateAdapter provide(GetActiveRestrictionDeviceMacs getActiveRestrictionDeviceMacs) {
      // checkNotNullFromProvides throws NullPointerException when the factory returns null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(AppointmentAdapterFactory.factory.create(getActiveRestrictionDeviceMacs));
   }

   @Override
   public DelegateAdapter get() {
      return provide((GetActiveRestrictionDeviceMacs)this.provider.get());
   }
}
