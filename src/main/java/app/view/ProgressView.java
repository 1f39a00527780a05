/*
 * Declares showing and hiding a progress indicator; many view interfaces extend it.
 */
package app.view;

public interface ProgressView {
  void showProgress();
  void hideProgress();
}
