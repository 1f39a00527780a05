/*
 * Declares showing a toggle and setting whether it is enabled, plus snackbar.
 */
package app.view;

public interface ToggleableView extends SnackbarView{
    void showToggle();
    void setToggleEnabled(boolean enabled);
}
