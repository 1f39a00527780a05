/*
 * Binds a settings screen rooted at a LinearLayout with ten named children: three FlexibleCell
 * rows, a checkbox cell, a label, a DayFrequencyView, a text input pair, a ScreentimeContentCell
 * and a toolbar. inflate builds the tree and bind resolves all ten ids in a fixed order. A missing
 * view costs one exception naming the first absent id, and later ids go unchecked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CheckboxCell;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;
import com.norrovex.quasar.ui.widget.DayFrequencyView;
import com.norrovex.quasar.ui.widget.FlexibleCell;
import com.norrovex.quasar.ui.widget.ScreentimeContentCell;

import app.res.StringIds;
import app.res.ViewIds;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three FlexibleCell fields share a type but come from distinct ids, so a layout with
   * swapped ids would bind the wrong rows without any error.
   */
  @NonNull
  public final FlexibleCell firstCell;

  @NonNull
  public final CheckboxCell checkboxCell;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final DayFrequencyView dayFrequencyView;

  @NonNull
  public final FlexibleCell secondCell;

  @NonNull
  public final CustomTextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ScreentimeContentCell contentCell;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FlexibleCell thirdCell;

  private SettingsFormBinding(@NonNull LinearLayout rootView, @NonNull FlexibleCell firstCell,
      @NonNull CheckboxCell checkboxCell, @NonNull TextView labelText,
      @NonNull DayFrequencyView dayFrequencyView, @NonNull FlexibleCell secondCell,
      @NonNull CustomTextInputEditText inputEdit, @NonNull TextInputLayout inputLayout,
      @NonNull ScreentimeContentCell contentCell, @NonNull Toolbar toolbar,
      @NonNull FlexibleCell thirdCell) {
    this.rootView = rootView;
    this.firstCell = firstCell;
    this.checkboxCell = checkboxCell;
    this.labelText = labelText;
    this.dayFrequencyView = dayFrequencyView;
    this.secondCell = secondCell;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.contentCell = contentCell;
    this.toolbar = toolbar;
    this.thirdCell = thirdCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. The view is attached below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(StringIds.settingsForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if only thirdCell is missing, nine lookups succeed, id ends as ViewIds.thirdCell
    // and the exception names it; none of the nine found views is returned.
    missingId: {
      id = ViewIds.firstCell;
      FlexibleCell firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = ViewIds.checkboxCell;
      CheckboxCell checkboxCell = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCell == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.dayFrequencyView;
      // A view with this id that is not a DayFrequencyView throws ClassCastException at this
      // assignment, because the generic lookup result is cast to the declared type.
      DayFrequencyView dayFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (dayFrequencyView == null) {
        break missingId;
      }

      id = ViewIds.secondCell;
      FlexibleCell secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      // The edit view is checked before its TextInputLayout, so a form missing both reports
      // inputEdit.
      id = ViewIds.inputEdit;
      CustomTextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.contentCell;
      ScreentimeContentCell contentCell = ViewBindings.findChildViewById(rootView, id);
      if (contentCell == null) {
        break missingId;
      }

      // The toolbar id here is settingsToolbar, not the toolbar id that ListContentBinding and
      // ToolbarLayoutBinding look up.
      id = ViewIds.settingsToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.thirdCell;
      FlexibleCell thirdCell = ViewBindings.findChildViewById(rootView, id);
      if (thirdCell == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, after all ten lookups have
      // run.
      return new SettingsFormBinding((LinearLayout) rootView, firstCell, checkboxCell, labelText,
          dayFrequencyView, secondCell, inputEdit, inputLayout, contentCell, toolbar, thirdCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
