/*
 * Dagger factory that builds a CpeConfigRepository around a DeviceApi taken from the injected
 * provider.
 */
package app.factory;

import app.cloudapi.DeviceApi;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CpeConfigRepositoryFactory implements Factory<CpeConfigRepository> {
  private final Provider<DeviceApi> deviceApiProvider;

  public CpeConfigRepositoryFactory(Provider<DeviceApi> deviceApiProvider) {
    this.deviceApiProvider = deviceApiProvider;
  }

  public static CpeConfigRepositoryFactory create(Provider<DeviceApi> deviceApiProvider) {
    return new CpeConfigRepositoryFactory(deviceApiProvider);
  }

  public static CpeConfigRepository newInstance(DeviceApi deviceApi) {
    return new CpeConfigRepository(deviceApi);
  }

  @Override
  public CpeConfigRepository get() {
    // Reads the DeviceApi provider on every call and constructs a new repository each time; no
    // repository is cached here.
    return newInstance(deviceApiProvider.get());
  }
}
