/*
 * Maps a name, an SSID, or both together to a new string.
 */
package app.connectivity;

public interface StringTransformer {
  String first(String name);
  String second(String ssid);
  String combine(String name, String ssid);
}
