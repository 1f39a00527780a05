/*
 * Declares message, alert and notice display methods over snackbar methods.
 */
package app.view;

public interface MessageView extends SnackbarView {
  void showMessage(String message);

  void showAlert(String alert);

  void showNotice(String notice);
}
