package app.api.service;

/**
 * Stream of connection state.
 */
public interface ConnectionApi {
  public abstract vl.f_2 observeConnection();
}
