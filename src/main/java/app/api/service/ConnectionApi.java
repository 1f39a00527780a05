/*
 * Exposes one parameterless Flow that callers collect to observe the connection.
 */
package app.api.service;

public interface ConnectionApi {
  public abstract kotlinx.coroutines.flow.Flow observeConnection();
}
