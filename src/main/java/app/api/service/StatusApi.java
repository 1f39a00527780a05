/*
 * Exposes one parameterless Flow that callers collect for status.
 */
package app.api.service;

public interface StatusApi {
  public abstract kotlinx.coroutines.flow.Flow getStatus();
}
