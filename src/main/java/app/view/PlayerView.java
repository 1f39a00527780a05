/*
 * Declares player display methods for track, artist, title and cover, visibility, reset, and a
 * playback error with no argument.
 */
package app.view;

public interface PlayerView {
  void showTrack(String track, String artist, String album);
  void showArtist(String artist);
  void hidePlayer();
  void showPlayer();

  void showCover(String coverUrl);



  void showTitle(String title);

  void resetPlayer();

  void showPlaybackError();
}
