/*
 * Supplies a network name as a string through a single getter.
 */
package app.connectivity;

public interface NetworkNameSource {
  String getName();
}
