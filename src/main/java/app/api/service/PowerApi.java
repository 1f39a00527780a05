/*
 * Exposes one parameterless Flow, observePower, for callers to collect.
 */
package app.api.service;

public interface PowerApi {
  public abstract kotlinx.coroutines.flow.Flow observePower();
}
