/*
 * Wraps a root view together with a DeviceOrbView and a status TextView found among its
 * descendants. bind checks the orb first and the status text second. It throws
 * NullPointerException with the resource name of the first one not found, and otherwise returns a
 * binding whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovex.quasar.ui.widget.DeviceOrbView;

import app.res.ViewIds;

public final class DeviceOrbBinding implements ViewBinding {
  private final View rootView;

  public final DeviceOrbView orbView;

  public final TextView statusText;

  private DeviceOrbBinding(View rootView, DeviceOrbView orbView, TextView statusText) {
    this.rootView = rootView;
    this.orbView = orbView;
    this.statusText = statusText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DeviceOrbBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      // findChildViewById searches the root's children rather than matching the root itself, so a
      // root that is not a ViewGroup yields null here and the orb is reported missing.
      DeviceOrbView orbView = ViewBindings.findChildViewById(rootView, ViewIds.orbViewId);
      if (orbView == null) {
        missingId = ViewIds.orbViewId;
        break missingId;
      }
      TextView statusText = ViewBindings.findChildViewById(rootView, ViewIds.statusTextId);
      if (statusText == null) {
        missingId = ViewIds.statusTextId;
        break missingId;
      }
      return new DeviceOrbBinding(rootView, orbView, statusText);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
