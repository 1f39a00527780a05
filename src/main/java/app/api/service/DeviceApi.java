/*
 * Device access through two Flows for the device list, one Flow for a single device by id and one
 * for status, plus suspend calls for batch updates, configuring a uid with a map, and removal.
 */
package app.api.service;

import java.util.List;
import java.util.Map;

public interface DeviceApi {
  public abstract Object batchUpdate(List updates, kotlin.coroutines.Continuation continuation);

  public abstract Object configure(String uid, Map configurations,
      kotlin.coroutines.Continuation continuation);

  public abstract kotlinx.coroutines.flow.Flow getDevices();

  public abstract kotlinx.coroutines.flow.Flow get(String id);

  public abstract kotlinx.coroutines.flow.Flow observeDevices();

  public abstract kotlinx.coroutines.flow.Flow observeStatus();

  public abstract Object remove(String uid, kotlin.coroutines.Continuation continuation);
}
