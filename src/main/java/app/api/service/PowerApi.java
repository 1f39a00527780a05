package app.api.service;

/**
 * Stream of power state.
 */
public interface PowerApi {
  public abstract vl.f_2 observePower();
}
