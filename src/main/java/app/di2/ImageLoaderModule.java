/*
 * Abstract holder of a static method that builds a coil ImageLoader from a Context and an
 * OkHttpClient through CoreModule.CoreModuleProvider and rejects a null result.
 */
package app.di2;

import android.content.Context;
import okhttp3.OkHttpClient;

public abstract class ImageLoaderModule implements dagger.internal.Factory<coil.ImageLoader> {
  public static coil.ImageLoader provideImageLoader(Context context,
      OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.CoreModuleProvider.provideImageLoader(context, okHttpClient));
  }
}
