package app.api.service;

import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig;

import java.util.Map;

/**
 * Reads and writes CPE configuration for the site with the given uid.
 */
public interface CpeConfigApi {
  public abstract vl.f_2 observeEnabled(String uid, boolean enabled);

  public abstract Object updateConfig(String uid, CpeConfig config,
      Map options, ni.d_2 continuation);
}
