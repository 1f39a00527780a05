/*
 * Declares seek position and buffer setters taking float percents, plus progress and snackbar.
 */
package app.view;

public interface SeekView extends ProgressView, SnackbarView {
  void setSeekPosition(float percent);

  void setSeekBuffer(float percent);
}
