/*
 * Dagger factory that builds a list DelegateAdapter from an AppBarViewModel through
 * ListAdapterFactory. get resolves the view model from its Provider on every call and passes it to
 * provide.
 */
package app.providers;

import app.factory2.AppBarViewModel;
import app.factory2.DelegateAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerFactory implements Factory {
   private final Provider provider;

   public HandlerFactory(Provider provider) {
      this.provider = provider;
   }

   public static HandlerFactory create(Provider provider) {
      return new HandlerFactory(provider);
   }

   public static DelegateAdapter provide(AppBarViewModel viewModel) {
      // checkNotNullFromProvides throws NullPointerException if the factory returns null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(ListAdapterFactory.factory.create(viewModel));
   }

   @Override
   public DelegateAdapter get() {
      return provide((AppBarViewModel)this.provider.get());
   }
}
