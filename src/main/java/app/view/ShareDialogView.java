/*
 * Declares share dialog methods for details, error, image, text and title, combined with progress,
 * snackbar and reboot methods.
 */
package app.view;

public interface ShareDialogView extends ProgressView, SnackbarView, RebootView {
  void showShareDetails(String title, String text, String imageUrl, String errorMessage);

  void showShareError(String errorMessage);

  void showShareImage(String imageUrl);

  void showShareText(String text);

  void showShareTitle(String title);
}
