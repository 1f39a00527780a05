/*
 * Dagger factory that builds a DelegateAdapter from a RowItemHandler and a FooterItemHandler
 * through RowFooterAdapterFactory. Each get fetches both handlers from their Providers and calls
 * provide again, so no instance is kept here.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.FooterItemHandler;
import app.factory2.RowItemHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChartData implements Factory {
   private final Provider footerItemHandler;
   private final Provider rowItemHandler;

   /**
    * Takes the row Provider first and the footer Provider second; create and its callers must keep
    * this order, or the casts in get throw ClassCastException.
    */
   public ChartData(Provider rowItemHandler, Provider footerItemHandler) {
      this.rowItemHandler = rowItemHandler;
      this.footerItemHandler = footerItemHandler;
   }

   public static ChartData create(Provider rowItemHandler, Provider footerItemHandler) {
      return new ChartData(rowItemHandler, footerItemHandler);
   }

   public static DelegateAdapter provide(RowItemHandler rowItemHandler, FooterItemHandler footerItemHandler) {
      // A null result from the factory makes checkNotNullFromProvides throw NullPointerException.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(RowFooterAdapterFactory.factory.create(rowItemHandler, footerItemHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((RowItemHandler)this.rowItemHandler.get(), (FooterItemHandler)this.footerItemHandler.get());
   }
}
