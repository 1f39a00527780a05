/*
 * Two suspend calls: a plain lookup and a search driven by a query map.
 */
package app.api.service;

import java.util.Map;

public interface LookupApi {
  public abstract Object lookup(kotlin.coroutines.Continuation continuation);

  public abstract Object search(Map query, kotlin.coroutines.Continuation continuation);
}
