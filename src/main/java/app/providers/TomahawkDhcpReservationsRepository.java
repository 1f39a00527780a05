/*
 * get pulls the CheckableDelegate from its Provider and passes it to provide. provide calls
 * createSingleChoiceList and rejects a null adapter.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.CheckableDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds the single choice adapter from one CheckableDelegate provider.
 */
public final class TomahawkDhcpReservationsRepository implements Factory {
   private final Provider singleChoiceItemHandler;

   public TomahawkDhcpReservationsRepository(Provider singleChoiceItemHandler) {
      this.singleChoiceItemHandler = singleChoiceItemHandler;
   }

   public static TomahawkDhcpReservationsRepository create(Provider singleChoiceItemHandler) {
      return new TomahawkDhcpReservationsRepository(singleChoiceItemHandler);
   }

   public static DelegateAdapter provide(CheckableDelegate singleChoiceItemHandler) {
      // checkNotNullFromProvides throws NullPointerException if createSingleChoiceList returns
      // null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(SingleChoiceAdapterFactory.Companion.createSingleChoiceList(singleChoiceItemHandler));
   }

   @Override
   public DelegateAdapter get() {
      // The Provider must yield a CheckableDelegate, or this cast throws ClassCastException; a new
      // call to the factory happens on every get.
      return provide((CheckableDelegate)this.singleChoiceItemHandler.get());
   }
}
