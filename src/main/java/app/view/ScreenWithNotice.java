/*
 * Declares a notice message display over progress and snackbar methods.
 */
package app.view;

public interface ScreenWithNotice extends ProgressView, SnackbarView {
  void showNotice(String message);
}
