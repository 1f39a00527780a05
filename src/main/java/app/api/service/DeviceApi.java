package app.api.service;

import java.util.List;
import java.util.Map;

/**
 * Device endpoints. Object returns paired with ni.d_2 are suspend calls.
 */
public interface DeviceApi {
  public abstract Object batchUpdate(List updates, ni.d_2 continuation);

  public abstract Object configure(String uid, Map configurations,
      ni.d_2 continuation);

  public abstract vl.f_2 getDevices();

  public abstract vl.f_2 get(String id);

  public abstract vl.f_2 observeDevices();

  public abstract vl.f_2 observeStatus();

  public abstract Object remove(String uid, ni.d_2 continuation);
}
