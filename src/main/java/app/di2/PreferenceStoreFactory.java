/*
 * Dagger factory yielding a LocalBroadcastManager from SystemServiceProvider.provideAppStateStore,
 * which takes a Context. The module is stored at construction, and the Context is resolved from
 * its provider inside get().
 */
package app.di2;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<LocalBroadcastManager> {
  private final SystemServiceProvider module;

  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(SystemServiceProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return providePreferences(module, contextProvider.get());
  }

  public static PreferenceStoreFactory create(SystemServiceProvider module,
      Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }

  public static LocalBroadcastManager providePreferences(SystemServiceProvider instance, Context context) {
    // A null from provideAppStateStore makes checkNotNullFromProvides throw a
    // NullPointerException, so callers receive a manager or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateStore(context));
  }
}
