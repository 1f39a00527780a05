/*
 * Binds a ConstraintLayout that holds a TextView named emptyText and a RecyclerView. inflate loads
 * the layout without attaching, adds it to the parent if asked, then calls bind. bind checks
 * emptyText before recyclerList and throws NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView emptyText;

  public final RecyclerView recyclerList;

  private RecyclerListBinding(ConstraintLayout rootView, TextView emptyText,
      RecyclerView recyclerList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerList = recyclerList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      TextView emptyText = ViewBindings.findChildViewById(rootView, ViewIds.emptyTextId);
      if (emptyText == null) {
        missingId = ViewIds.emptyTextId;
        break missingId;
      }
      // Reached only when emptyText was found; if both are absent the error names emptyTextId.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, ViewIds.recyclerListId);
      if (recyclerList == null) {
        missingId = ViewIds.recyclerListId;
        break missingId;
      }
      // Throws ClassCastException if the root is some other layout type, even though both children
      // were found.
      return new RecyclerListBinding((ConstraintLayout) rootView, emptyText, recyclerList);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params without adding it; the addView below does the attaching when asked.
    View root = inflater.inflate(StringIds.recyclerListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
