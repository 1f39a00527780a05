/*
 * Declares detail screen methods for title, subtitle, image URL, error, description and footer
 * text, plus progress and snackbar methods.
 */
package app.view;

public interface DetailView extends ProgressView, SnackbarView {
  void showDetailTitle(String title);

  void showDetailSubtitle(String subtitle);

  void showDetailImage(String imageUrl);

  void showDetailError(String errorMessage);

  void showDetailDescription(String description);

  void showDetailFooter(String footerText);
}
