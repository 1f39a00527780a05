/*
 * Binds a layout whose root view is itself the FlexibleCell, so there are no children to look up
 * and no missing-id error path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrovex.quasar.ui.widget.FlexibleCell;

import app.res.StringIds;

public final class CellBinding implements ViewBinding {
  @NonNull
  private final FlexibleCell rootView;

  /**
   * Refers to the same object as rootView; both names point at the root.
   */
  @NonNull
  public final FlexibleCell cell;

  private CellBinding(@NonNull FlexibleCell rootView, @NonNull FlexibleCell cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public FlexibleCell getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(StringIds.cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a clear message before the cast; a non-null root of
    // another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexibleCell cell = (FlexibleCell) rootView;

    return new CellBinding((FlexibleCell) rootView, cell);
  }
}
