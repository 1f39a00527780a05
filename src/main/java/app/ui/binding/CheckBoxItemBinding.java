/*
 * Binds a CheckBox and a TextView label found under a supplied root view, returning a holder whose
 * fields never change or throwing NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class CheckBoxItemBinding implements ViewBinding {
  private final View rootView;

  public final CheckBox checkBox;

  public final TextView label;

  private CheckBoxItemBinding(View rootView, CheckBox checkBox, TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CheckBoxItemBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, ViewIds.checkBoxId);
      if (checkBox == null) {
        missingId = ViewIds.checkBoxId;
        break missingId;
      }
      // The label is looked up with ViewIds.textId, the same constant ToolbarAppBarBinding uses
      // for its subtitle.
      TextView label = ViewBindings.findChildViewById(rootView, ViewIds.textId);
      if (label == null) {
        missingId = ViewIds.textId;
        break missingId;
      }
      return new CheckBoxItemBinding(rootView, checkBox, label);
    }
    // Reached only through a break; the checkbox is checked first, so if both views are absent the
    // message names checkBoxId.
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
