/*
 * Pairs a Flow of the enabled state for a uid and flag with a suspend call that applies a
 * CpeConfig and an options map to that uid.
 */
package app.api.service;

import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig;

import java.util.Map;

public interface CpeConfigApi {
  public abstract kotlinx.coroutines.flow.Flow observeEnabled(String uid, boolean enabled);

  public abstract Object updateConfig(String uid, CpeConfig config,
      Map options, kotlin.coroutines.Continuation continuation);
}
