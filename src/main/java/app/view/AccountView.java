/*
 * Declares account screen display methods for name, email, avatar URL, status, subtitle and
 * warning text, plus signed-out and sign-in states.
 */
package app.view;

public interface AccountView extends ProgressView, SnackbarView {
  void showUserName(String userName);

  void showEmail(String email);

  void showAvatar(String avatarUrl);

  void showLoggedOut();

  void showStatus(String status);

  void hideStatus();

  void showSignIn();

  void showWarningText(String text);

  void showSubtitle(String subtitle);
}
