/*
 * Declares a boolean flag setter on top of snackbar methods.
 */
package app.view;

public interface FlagView extends SnackbarView {
  void setFlag(boolean isOn);

}
