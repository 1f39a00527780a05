/*
 * Joins progress and snackbar methods into one type, adding none.
 */
package app.view;

public interface CombinedView extends ProgressView, SnackbarView {
}
