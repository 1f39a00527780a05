package app.di2;

import android.content.Context;
import okhttp3.OkHttpClient;

/**
 * Static provider for the image loader, built from a context and an OkHttpClient.
 */
public abstract class ImageLoaderModule implements qg.c_2<g5.j_2> {
  public static g5.j_2 provideImageLoader(Context context,
      OkHttpClient okHttpClient) {
    return qg.e_2.f(CoreModule.provider.createImageLoader(context, okHttpClient));
  }
}
