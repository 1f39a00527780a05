/*
 * Declares share sheet display, share content, error, title and hide methods.
 */
package app.view;

public interface ShareView {
  void showShareSheet();

  void showShareContent(String title, String content);

  void showError(String message);
  void showTitle(String title);

  public void hideShare();
}
