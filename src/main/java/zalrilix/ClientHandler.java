/*
 * Single-method callback receiving an HttpClient and an untyped state object, so a lambda can
 * implement it.
 */
package zalrilix;

import httpclient.HttpClient;

public interface ClientHandler {
  void handle(HttpClient httpClient, Object state);
}
