/*
 * Dagger factory that builds a UrlConfig from an AppInfo supplied by the injected provider.
 */
package app.connectivity;

import app.info.AppInfo;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UrlConfigFactory implements Factory<UrlConfig> {
  private final Provider<AppInfo> appInfoProvider;

  public UrlConfigFactory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static UrlConfigFactory create(Provider<AppInfo> appInfoProvider) {
    return new UrlConfigFactory(appInfoProvider);
  }

  public static UrlConfig newInstance(AppInfo appInfo) {
    return new UrlConfig(appInfo);
  }

  @Override
  public UrlConfig get() {
    // The AppInfo provider is read on each call, and a new UrlConfig is built each time; this
    // factory holds no instance.
    return newInstance(appInfoProvider.get());
  }
}
