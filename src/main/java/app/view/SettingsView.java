/*
 * Declares setters for auto play, dark mode, notifications, vibration, sound, analytics and
 * compact layout, plus a message display, over snackbar methods.
 */
package app.view;

public interface SettingsView extends SnackbarView {
  public void setAutoPlay(boolean auto);
  public void setDarkMode(boolean isDarkMode);
  public void setNotifications(boolean enable);
  public void setVibration(boolean vibrate);
  public void setSound(boolean enableSound);
  public void setAnalytics(boolean enable);
  public void showMessage(String msg);
  public void setCompact(boolean isCompact);
}
