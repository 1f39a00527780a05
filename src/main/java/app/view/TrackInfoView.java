/*
 * Declares track info and track error display over progress and snackbar methods.
 */
package app.view;

public interface TrackInfoView extends ProgressView, SnackbarView {
  void showTrackInfo(String trackInfo);

  void showTrackError(String message);
}
