/*
 * Reads a value by key as a Flow and writes one through a suspend call with a config map.
 */
package app.api.service;

import java.util.Map;

public interface KeyValueApi {
  public abstract kotlinx.coroutines.flow.Flow observeValue(String key, String value);

  public abstract Object putValue(String key, String value, Map config,
      kotlin.coroutines.Continuation continuation);
}
