package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.SingleChoiceItemHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds the single choice adapter from one SingleChoiceItemHandler provider.
 */
public final class TomahawkDhcpReservationsRepository implements Factory {
   private final Provider singleChoiceItemHandler;

   public TomahawkDhcpReservationsRepository(Provider singleChoiceItemHandler) {
      this.singleChoiceItemHandler = singleChoiceItemHandler;
   }

   public static TomahawkDhcpReservationsRepository create(Provider singleChoiceItemHandler) {
      return new TomahawkDhcpReservationsRepository(singleChoiceItemHandler);
   }

   public static DelegateAdapter provide(SingleChoiceItemHandler singleChoiceItemHandler) {
      // Rejects a null adapter with an exception rather than passing it on to the injection site.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(SingleChoiceAdapterFactory.factory.create(singleChoiceItemHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((SingleChoiceItemHandler)this.singleChoiceItemHandler.get());
   }
}
