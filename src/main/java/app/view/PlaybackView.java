/*
 * Declares playback screen methods: text fields such as title, artist, cover URL, status and
 * hints, plus visibility and enabled toggles, over progress and snackbar.
 */
package app.view;

public interface PlaybackView extends ProgressView, SnackbarView {
  void setPlaybackEnabled(boolean enabled);

  void showPlaybackTitle(String title);

  void showPlaybackArtist(String artist);

  void showPlaybackCover(String coverUrl);

  void showPlaybackError(String error);

  void showPlaybackStatus(String status);

  void showPlaybackInfo(String info);

  void showPlaybackLabel(String label);

  void hidePlayback();
  void showPlayback();

  void showPlaybackSubtitle(String subtitle);

  void showPlaybackNote(String note);

  void showPlaybackHint(String hint);

  /**
   * Playing and paused states arrive together in one call.
   */
  void setPlaybackFlags(boolean isPlaying, boolean isPaused);
}
