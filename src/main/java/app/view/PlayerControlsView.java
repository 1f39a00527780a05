/*
 * Declares player control methods for progress, wave, title, duration, volume, speed and play
 * state, plus count and snackbar methods.
 */
package app.view;

import com.norrovex.quasar.ui.widget.InternetCircleWaveView;

public interface PlayerControlsView extends CountView, SnackbarView {
    void setProgress(int percent);

    /**
     * Takes a start and an end percent, plus the widget's indicator color.
     */
    void showWave(int startPercent, int endPercent, InternetCircleWaveView.IndicatorColor indicatorColor);

    void showPlayerTitle(String title);

    void setDuration(int seconds);

    void setVolume(float volume);

    void showControls();

    void hideControls();

    void setPlayState(boolean isPlaying, boolean isLoading);

    void setSpeed(float speed);
}
