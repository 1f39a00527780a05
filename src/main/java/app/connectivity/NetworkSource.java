/*
 * Exposes a Flow of untyped network values for collectors to observe.
 */
package app.connectivity;

import kotlinx.coroutines.flow.Flow;

public interface NetworkSource {
  Flow<Object> getSource();
}
