/*
 * Declares displaying an input string, plus inherited snackbar methods.
 */
package app.view;

public interface TextInputView extends SnackbarView {
  void showInput(String input);
}
