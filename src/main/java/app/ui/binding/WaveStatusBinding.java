/*
 * Binds five views of a status display: four text views and an InternetCircleWaveView. Only bind
 * exists; it takes a root obtained elsewhere, checks the five ids in order, and either returns the
 * binding or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import com.norrovex.quasar.ui.widget.InternetCircleWaveView;

public final class WaveStatusBinding implements ViewBinding {
  /**
   * Stored as a plain View and never cast, so bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final InternetCircleWaveView waveView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  private WaveStatusBinding(@NonNull View rootView, @NonNull TextView statusText,
      @NonNull TextView speedText, @NonNull InternetCircleWaveView waveView,
      @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.speedText = speedText;
    this.waveView = waveView;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveStatusBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only if statusText exists; a layout missing both texts reports statusText, and
      // speedText stays unchecked.
      id = ViewIds.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = ViewIds.waveView;
      // A view with this id that is not an InternetCircleWaveView throws ClassCastException at
      // this assignment, since the generic lookup result is cast to the declared type.
      InternetCircleWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is passed through as given, so this return cannot fail on the root's type.
      return new WaveStatusBinding(rootView, statusText, speedText, waveView, subtitleText,
          detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
