package app.api.service;

/**
 * Read-only status endpoint.
 */
public interface StatusApi {
  public abstract vl.f_2 getStatus();
}
