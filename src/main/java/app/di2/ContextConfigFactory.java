/*
 * Dagger factory producing a ComposedListener from CoreModule.CoreModuleProvider.provideSession,
 * which receives a Context and a BuildConfig. Unlike the module-backed factories, it keeps no
 * module instance and calls the static provider directly.
 */
package app.di2;

import android.content.Context;

import app.common.BuildConfig;
import app.ui.di.ComposedListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextConfigFactory implements Factory<ComposedListener> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfig> configProvider;

  public ContextConfigFactory(Provider<Context> contextProvider,
      Provider<BuildConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ComposedListener get() {
    // Both inputs are fetched each time get() runs, Context first and then BuildConfig, and
    // provideClient null-checks the result.
    return provideClient(contextProvider.get(), configProvider.get());
  }

  public static ContextConfigFactory create(Provider<Context> contextProvider,
      Provider<BuildConfig> configProvider) {
    return new ContextConfigFactory(contextProvider, configProvider);
  }

  public static ComposedListener provideClient(Context context, BuildConfig config) {
    return Preconditions.checkNotNullFromProvides(CoreModule.CoreModuleProvider.provideSession(context, config));
  }
}
