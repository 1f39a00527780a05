/*
 * Binds a form made of three text input fields, each an edit view paired with its TextInputLayout,
 * plus one switch cell. Only bind exists, so the root view comes from elsewhere. bind checks the
 * seven ids in order and fails on the first that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;
import com.norrovex.quasar.ui.widget.SwitchCell;

import app.res.ViewIds;

public final class InputFormBinding2 implements ViewBinding {
  /**
   * Kept as a plain View: bind never casts the root, so any root type is accepted as long as the
   * seven children exist beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextInputEditText firstInputEdit;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final CustomTextInputEditText secondInputEdit;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final SwitchCell switchCell;

  @NonNull
  public final CustomTextInputEditText thirdInputEdit;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  private InputFormBinding2(@NonNull View rootView,
      @NonNull CustomTextInputEditText firstInputEdit,
      @NonNull TextInputLayout firstInputLayout,
      @NonNull CustomTextInputEditText secondInputEdit,
      @NonNull TextInputLayout secondInputLayout, @NonNull SwitchCell switchCell,
      @NonNull CustomTextInputEditText thirdInputEdit,
      @NonNull TextInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.firstInputEdit = firstInputEdit;
    this.firstInputLayout = firstInputLayout;
    this.secondInputEdit = secondInputEdit;
    this.secondInputLayout = secondInputLayout;
    this.switchCell = switchCell;
    this.thirdInputEdit = thirdInputEdit;
    this.thirdInputLayout = thirdInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each edit view is looked up before its layout, so if both are missing the error names the
      // edit id.
      id = ViewIds.firstInputEdit;
      // A view with this id but of another class throws ClassCastException at this assignment,
      // since the generic lookup result is cast to the declared type.
      CustomTextInputEditText firstInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstInputEdit == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.secondInputEdit;
      CustomTextInputEditText secondInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondInputEdit == null) {
        break missingId;
      }

      id = ViewIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // The switch cell is checked after the second pair and before the third, so a failure here
      // means both earlier pairs were found.
      id = ViewIds.switchCell;
      SwitchCell switchCell = ViewBindings.findChildViewById(rootView, id);
      if (switchCell == null) {
        break missingId;
      }

      id = ViewIds.thirdInputEdit;
      CustomTextInputEditText thirdInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputEdit == null) {
        break missingId;
      }

      id = ViewIds.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is passed through without a cast, so this return
      // cannot fail with ClassCastException.
      return new InputFormBinding2(rootView, firstInputEdit, firstInputLayout, secondInputEdit,
          secondInputLayout, switchCell, thirdInputEdit, thirdInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
