/*
 * Inflates or binds a LinearLayout holding two FlexibleCell children and exposes them as fields.
 * inflate loads the layout unattached, optionally adds it to the parent, then hands the root to
 * bind, which finds both cells and casts the root. The one-argument overload passes a null parent
 * and false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovex.quasar.ui.widget.FlexibleCell;

import app.res.StringIds;
import app.res.ViewIds;

public final class FlexibleCellPairBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FlexibleCell firstCell;

  public final FlexibleCell secondCell;

  private FlexibleCellPairBinding(LinearLayout rootView, FlexibleCell firstCell,
      FlexibleCell secondCell) {
    this.rootView = rootView;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FlexibleCellPairBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      FlexibleCell firstCell = ViewBindings.findChildViewById(rootView, ViewIds.firstCellId);
      if (firstCell == null) {
        missingId = ViewIds.firstCellId;
        break missingId;
      }
      FlexibleCell secondCell = ViewBindings.findChildViewById(rootView, ViewIds.secondCellId);
      if (secondCell == null) {
        missingId = ViewIds.secondCellId;
        break missingId;
      }
      // The cast happens only after both cells are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-ID message.
      return new FlexibleCellPairBinding((LinearLayout) rootView, firstCell, secondCell);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static FlexibleCellPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlexibleCellPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(StringIds.flexibleCellPairLayout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
