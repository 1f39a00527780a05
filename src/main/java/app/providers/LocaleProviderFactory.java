/*
 * get reads the RestrictionAdapter from its Provider and passes it to provide. provide calls
 * createRestrictionList and refuses a null result, so direct static callers get the same check.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.RestrictionAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory building a DelegateAdapter from one RestrictionAdapter provider.
 */
public final class LocaleProviderFactory implements Factory {
   private final Provider provider;

   public LocaleProviderFactory(Provider provider) {
      this.provider = provider;
   }

   public static LocaleProviderFactory create(Provider provider) {
      return new LocaleProviderFactory(provider);
   }

   public static DelegateAdapter provide(RestrictionAdapter handler) {
      // checkNotNullFromProvides throws NullPointerException if createRestrictionList returns
      // null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(RestrictionListAdapterFactory.Companion.createRestrictionList(handler));
   }

   @Override
   public DelegateAdapter get() {
      // The Provider must yield a RestrictionAdapter, or this cast throws ClassCastException.
      return provide((RestrictionAdapter)this.provider.get());
   }
}
