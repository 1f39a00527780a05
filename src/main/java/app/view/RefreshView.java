/*
 * Declares starting and stopping a refresh, plus inherited snackbar methods.
 */
package app.view;

public interface RefreshView extends SnackbarView {
  void refresh();
  void stopRefresh();
}
