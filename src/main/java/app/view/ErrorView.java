/*
 * Declares a single method that shows an error page.
 */
package app.view;

public interface ErrorView {
  void showErrorPage();
}
