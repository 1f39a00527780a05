package app.connectivity;

import vl.f_2;

public interface NetworkSource {
  /**
   * Exposes a single stream-like value typed only as Object.
   */
  f_2<Object> getSource();
}
