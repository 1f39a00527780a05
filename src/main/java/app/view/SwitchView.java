/*
 * Declares a checked-state setter and a reset, over snackbar methods.
 */
package app.view;

public interface SwitchView extends SnackbarView {
  void setChecked(boolean checked);

  void reset();
}
