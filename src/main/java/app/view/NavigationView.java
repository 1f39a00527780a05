/*
 * Declares back stack, tab and destination navigation methods, with progress and snackbar.
 */
package app.view;

public interface NavigationView extends ProgressView, SnackbarView {
  void showBackStack(String back);

  void showTab(String tab);

  void navigateTo(String destination);
}
