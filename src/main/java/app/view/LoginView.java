/*
 * Declares a login display method over progress and snackbar methods.
 */
package app.view;

public interface LoginView extends ProgressView, SnackbarView {

  void showLogin();

}
