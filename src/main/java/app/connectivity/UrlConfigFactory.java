package app.connectivity;

import app.info.AppInfo;
import hi.a_2;
import qg.c_2;

/**
 * Each get() returns a new UrlConfig derived from AppInfo.
 */
public final class UrlConfigFactory implements c_2<UrlConfig> {
  private final a_2<AppInfo> appInfoProvider;

  public UrlConfigFactory(a_2<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static UrlConfigFactory create(a_2<AppInfo> appInfoProvider) {
    return new UrlConfigFactory(appInfoProvider);
  }

  public static UrlConfig newInstance(AppInfo appInfo) {
    return new UrlConfig(appInfo);
  }

  @Override
  public UrlConfig get() {
    // AppInfo is fetched again for each UrlConfig created.
    return newInstance(appInfoProvider.get());
  }
}
