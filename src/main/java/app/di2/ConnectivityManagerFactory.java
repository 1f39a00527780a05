/*
 * Dagger factory producing a ConnectivityManager by passing a Context to
 * SystemServiceProvider.provideConnectivityManager. The module instance is held directly, while
 * the Context is resolved from its provider inside get().
 */
package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServiceProvider module;

  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(SystemServiceProvider module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(SystemServiceProvider module,
      Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(SystemServiceProvider instance,
      Context context) {
    // A null from the module is not passed on: checkNotNullFromProvides throws a
    // NullPointerException, so get() gives back a non-null manager or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
