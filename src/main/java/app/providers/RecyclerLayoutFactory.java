/*
 * Dagger factory that supplies a RecyclerView.ItemDecoration rather than an adapter. get resolves
 * a Context from its Provider and passes it to provideItemDecoration, which delegates to
 * ListAdapterFactory.
 */
package app.providers;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecyclerLayoutFactory implements Factory {
   private final Provider provider;

   public RecyclerLayoutFactory(Provider provider) {
      this.provider = provider;
   }

   public static RecyclerLayoutFactory create(Provider provider) {
      return new RecyclerLayoutFactory(provider);
   }

   public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
      // A null decoration makes checkNotNullFromProvides throw NullPointerException.
      return (RecyclerView.ItemDecoration)Preconditions.checkNotNullFromProvides(ListAdapterFactory.factory.provideItemDecoration(context));
   }

   @Override
   public RecyclerView.ItemDecoration get() {
      // The Provider must yield an Android Context, or the cast throws ClassCastException.
      return provideItemDecoration((Context)this.provider.get());
   }
}
