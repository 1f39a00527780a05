/*
 * Client operations: create, update and remove are Kotlin suspend functions that take a
 * Continuation and return Object, alongside three Flows for the client list, the count and the
 * status.
 */
package app.api.service;

import java.util.Map;

public interface ClientApi {
  public abstract Object createClient(Map config, kotlin.coroutines.Continuation continuation);

  public abstract kotlinx.coroutines.flow.Flow observeClientCount();

  public abstract kotlinx.coroutines.flow.Flow observeClientStatus();

  public abstract kotlinx.coroutines.flow.Flow observeClients();

  public abstract Object removeClient(String mac, kotlin.coroutines.Continuation continuation);

  public abstract Object updateClient(String mac, Map params,
      kotlin.coroutines.Continuation continuation);
}
