/*
 * Binds a LinearLayout containing an AppBarLayout, a toolbar, title and subtitle TextViews and an
 * action button. inflate creates the layout unattached, optionally adds it to the parent and calls
 * bind. bind looks the five children up in the order title, action button, toolbar, app bar,
 * subtitle and throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.StringIds;
import app.res.ViewIds;

public final class ToolbarAppBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final Button actionButton;

  public final Toolbar toolbar;

  public final AppBarLayout appBar;

  public final TextView subtitle;

  private ToolbarAppBarBinding(LinearLayout rootView, TextView title, Button actionButton,
      Toolbar toolbar, AppBarLayout appBar, TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.subtitle = subtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarAppBarBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      // findChildViewById searches each child's whole subtree, so the title may sit inside the
      // toolbar or app bar; each lookup is independent of the others.
      TextView title = ViewBindings.findChildViewById(rootView, ViewIds.titleId);
      if (title == null) {
        missingId = ViewIds.titleId;
        break missingId;
      }
      Button actionButton = ViewBindings.findChildViewById(rootView, ViewIds.actionButtonId);
      if (actionButton == null) {
        missingId = ViewIds.actionButtonId;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, ViewIds.appBarToolbarId);
      if (toolbar == null) {
        missingId = ViewIds.appBarToolbarId;
        break missingId;
      }
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, ViewIds.appBarId);
      if (appBar == null) {
        missingId = ViewIds.appBarId;
        break missingId;
      }
      // The subtitle is found by ViewIds.textId, the ID CheckBoxItemBinding also uses for its
      // label.
      TextView subtitle = ViewBindings.findChildViewById(rootView, ViewIds.textId);
      if (subtitle == null) {
        missingId = ViewIds.textId;
        break missingId;
      }
      // The cast happens after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ToolbarAppBarBinding((LinearLayout) rootView, title, actionButton, toolbar, appBar,
          subtitle);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static ToolbarAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(StringIds.toolbarAppBarLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
