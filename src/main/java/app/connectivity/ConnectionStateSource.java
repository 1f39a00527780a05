package app.connectivity;

import vl.f_2;

public interface ConnectionStateSource {
  /**
   * Exposes the connection state as a single source typed only as Object.
   */
  f_2<Object> getSource();
}
