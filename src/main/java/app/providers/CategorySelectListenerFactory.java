/*
 * Dagger factory that turns a CategorySelectListener into the category list DelegateAdapter. get
 * pulls the listener from its Provider, casts it and passes it to the static provide. provide
 * calls CategoryAdapterFactory and rejects a null result, so generated code can also call provide
 * directly.
 */
package app.providers;

import app.factory2.CategoryPicker;
import app.factory2.DelegateAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategorySelectListenerFactory implements Factory {
   private final Provider categorySelectListener;

   public CategorySelectListenerFactory(Provider categorySelectListener) {
      this.categorySelectListener = categorySelectListener;
   }

   public static CategorySelectListenerFactory create(Provider categorySelectListener) {
      return new CategorySelectListenerFactory(categorySelectListener);
   }

   public static DelegateAdapter provide(CategoryPicker.CategorySelectListener categorySelectListener) {
      // checkNotNullFromProvides throws NullPointerException if createCategoryList returns null,
      // instead of letting a null adapter be injected.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(CategoryAdapterFactory.Companion.createCategoryList(categorySelectListener));
   }

   @Override
   public DelegateAdapter get() {
      // The factory runs again on every get, so this class never caches an adapter.
      return provide((CategoryPicker.CategorySelectListener)this.categorySelectListener.get());
   }
}
