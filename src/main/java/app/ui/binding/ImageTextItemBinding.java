/*
 * Looks up an ImageView icon and a TextView label under a ConstraintLayout root and keeps them
 * with that root. inflate loads the layout unattached, optionally adds it to the parent, then
 * calls bind. bind checks icon before label, throws NullPointerException naming the first missing
 * ID, and casts the root to ConstraintLayout only once both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.ViewIds;

public final class ImageTextItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  private ImageTextItemBinding(ConstraintLayout rootView, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextItemBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.iconId);
      if (icon == null) {
        missingId = ViewIds.iconId;
        break missingId;
      }
      TextView label = ViewBindings.findChildViewById(rootView, ViewIds.labelId);
      if (label == null) {
        missingId = ViewIds.labelId;
        break missingId;
      }
      // A root of any other type throws ClassCastException here even though both children were
      // found.
      return new ImageTextItemBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by the addView below, so bind always
    // receives the inflated root and never the parent.
    View root = inflater.inflate(StringIds.imageTextItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
