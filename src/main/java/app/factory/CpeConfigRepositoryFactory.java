package app.factory;

import app.cloudapi.DeviceApi;
import hi.a_2;
import qg.c_2;

/**
 * Each get() returns a new CpeConfigRepository backed only by DeviceApi.
 */
public final class CpeConfigRepositoryFactory implements c_2<CpeConfigRepository> {
  private final a_2<DeviceApi> deviceApiProvider;

  public CpeConfigRepositoryFactory(a_2<DeviceApi> deviceApiProvider) {
    this.deviceApiProvider = deviceApiProvider;
  }

  public static CpeConfigRepositoryFactory create(a_2<DeviceApi> deviceApiProvider) {
    return new CpeConfigRepositoryFactory(deviceApiProvider);
  }

  public static CpeConfigRepository newInstance(DeviceApi deviceApi) {
    return new CpeConfigRepository(deviceApi);
  }

  @Override
  public CpeConfigRepository get() {
    // DeviceApi is looked up again for every repository built.
    return newInstance(deviceApiProvider.get());
  }
}
