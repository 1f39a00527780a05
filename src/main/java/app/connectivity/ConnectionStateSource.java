/*
 * Exposes a Flow of untyped connection state values for collectors to observe.
 */
package app.connectivity;

import kotlinx.coroutines.flow.Flow;

public interface ConnectionStateSource {
  Flow<Object> getSource();
}
