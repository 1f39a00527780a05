/*
 * Declares loading, warning and info display methods, with nothing inherited.
 */
package app.view;

public interface LoadingView {
  void showLoading();

  void showWarning(String message);

  void showInfo(String info);
}
