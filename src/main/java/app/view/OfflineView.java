/*
 * Declares a single setter for the offline state of a screen.
 */
package app.view;

public interface OfflineView {
  void setOffline(boolean isOffline);
}
