package app.api.service;

import java.util.Map;

/**
 * Client endpoints. Clients are addressed by MAC address for remove and update.
 */
public interface ClientApi {
  public abstract Object createClient(Map config, ni.d_2 continuation);

  public abstract vl.f_2 observeClientCount();

  public abstract vl.f_2 observeClientStatus();

  public abstract vl.f_2 observeClients();

  public abstract Object removeClient(String mac, ni.d_2 continuation);

  public abstract Object updateClient(String mac, Map params,
      ni.d_2 continuation);
}
