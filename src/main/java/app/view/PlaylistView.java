/*
 * Declares playlist display and playlist error methods, keyed by playlist id.
 */
package app.view;

public interface PlaylistView extends ProgressView, SnackbarView {
  void showPlaylist(String playlistId);

  void showPlaylistError(String playlistId);
}
