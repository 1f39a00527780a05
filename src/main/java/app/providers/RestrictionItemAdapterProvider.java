/*
 * get takes the RestrictionAdapter from its Provider and passes it to provide. provide calls
 * createRestrictionItemList and rejects a null result.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.RestrictionAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that wraps one RestrictionAdapter provider to build the restriction item
 * adapter.
 */
public final class RestrictionItemAdapterProvider implements Factory {
   private final Provider restrictionItemHandler;

   public RestrictionItemAdapterProvider(Provider restrictionItemHandler) {
      this.restrictionItemHandler = restrictionItemHandler;
   }

   public static RestrictionItemAdapterProvider create(Provider restrictionItemHandler) {
      return new RestrictionItemAdapterProvider(restrictionItemHandler);
   }

   public static DelegateAdapter provide(RestrictionAdapter restrictionItemHandler) {
      // checkNotNullFromProvides throws NullPointerException if createRestrictionItemList returns
      // null, so no null adapter reaches injection.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(RestrictionItemAdapterFactory.Companion.createRestrictionItemList(restrictionItemHandler));
   }

   @Override
   public DelegateAdapter get() {
      // The factory runs again on each get, so this class keeps no adapter between calls.
      return provide((RestrictionAdapter)this.restrictionItemHandler.get());
   }
}
