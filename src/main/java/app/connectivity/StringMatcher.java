/*
 * Decides whether a given name and an SSID string match, returning a boolean.
 */
package app.connectivity;

public interface StringMatcher {
    boolean matches(String name, String ssid);
}
