package app.api.service;

import java.util.Map;

/**
 * Observes or writes a single keyed value.
 */
public interface KeyValueApi {
  public abstract vl.f_2 observeValue(String key, String value);

  public abstract Object putValue(String key, String value, Map config,
      ni.d_2 continuation);
}
