package app.api.service;

import java.util.Map;

/**
 * Suspend lookup and search calls.
 */
public interface LookupApi {
  public abstract Object lookup(ni.d_2 continuation);

  public abstract Object search(Map query, ni.d_2 continuation);
}
