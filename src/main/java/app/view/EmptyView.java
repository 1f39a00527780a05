/*
 * Declares showing an empty state, plus the inherited snackbar methods.
 */
package app.view;

public interface EmptyView extends SnackbarView {
  void showEmptyView();
}
