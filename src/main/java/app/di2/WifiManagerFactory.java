/*
 * Dagger factory that obtains a WifiManager from SystemServiceProvider.provideWifiManager, passing
 * it the Context resolved from its provider on each get().
 */
package app.di2;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WifiManagerFactory implements Factory<WifiManager> {
  private final SystemServiceProvider module;

  private final Provider<Context> contextProvider;

  public WifiManagerFactory(SystemServiceProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return provideWifiManager(module, contextProvider.get());
  }

  public static WifiManagerFactory create(SystemServiceProvider module,
      Provider<Context> contextProvider) {
    return new WifiManagerFactory(module, contextProvider);
  }

  public static WifiManager provideWifiManager(SystemServiceProvider instance, Context context) {
    // A null from the module is rejected with a NullPointerException by checkNotNullFromProvides,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWifiManager(context));
  }
}
