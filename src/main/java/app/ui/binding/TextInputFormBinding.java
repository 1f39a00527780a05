/*
 * Binds a form in a LinearLayout with four fields, each a CustomTextInputEditText paired with the
 * TextInputLayout sharing its name prefix, plus a toolbar. inflate loads the layout unattached,
 * optionally adds it to a parent, then calls bind. bind looks up each input before its layout, in
 * the order name, address, port, password, then the toolbar. It throws NullPointerException naming
 * the first ID that is absent, and otherwise returns a binding whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;

import app.res.StringIds;
import app.res.ViewIds;

public final class TextInputFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Inputs and their TextInputLayout wrappers are kept as separate fields, and both must exist or
   * bind fails.
   */
  public final CustomTextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final CustomTextInputEditText addressInput;

  public final TextInputLayout addressLayout;

  public final CustomTextInputEditText portInput;

  public final TextInputLayout portLayout;

  public final CustomTextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final Toolbar toolbar;

  private TextInputFormBinding(LinearLayout rootView, CustomTextInputEditText nameInput,
      TextInputLayout nameLayout, CustomTextInputEditText addressInput,
      TextInputLayout addressLayout, CustomTextInputEditText portInput,
      TextInputLayout portLayout, CustomTextInputEditText passwordInput,
      TextInputLayout passwordLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.portInput = portInput;
    this.portLayout = portLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextInputFormBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      // Each input is looked up before its layout, so if a whole field is missing the error names
      // the input ID, not the layout ID.
      CustomTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, ViewIds.nameInputId);
      if (nameInput == null) {
        missingId = ViewIds.nameInputId;
        break missingId;
      }
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, ViewIds.nameLayoutId);
      if (nameLayout == null) {
        missingId = ViewIds.nameLayoutId;
        break missingId;
      }
      CustomTextInputEditText addressInput =
          ViewBindings.findChildViewById(rootView, ViewIds.addressInputId);
      if (addressInput == null) {
        missingId = ViewIds.addressInputId;
        break missingId;
      }
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, ViewIds.addressLayoutId);
      if (addressLayout == null) {
        missingId = ViewIds.addressLayoutId;
        break missingId;
      }
      // Example: with the name and address fields present but no port field at all, missingId
      // becomes ViewIds.portInputId, and the port layout, the password views and the toolbar are
      // never looked up.
      CustomTextInputEditText portInput = ViewBindings.findChildViewById(rootView, ViewIds.portInputId);
      if (portInput == null) {
        missingId = ViewIds.portInputId;
        break missingId;
      }
      TextInputLayout portLayout = ViewBindings.findChildViewById(rootView, ViewIds.portLayoutId);
      if (portLayout == null) {
        missingId = ViewIds.portLayoutId;
        break missingId;
      }
      CustomTextInputEditText passwordInput =
          ViewBindings.findChildViewById(rootView, ViewIds.passwordInputId);
      if (passwordInput == null) {
        missingId = ViewIds.passwordInputId;
        break missingId;
      }
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, ViewIds.passwordLayoutId);
      if (passwordLayout == null) {
        missingId = ViewIds.passwordLayoutId;
        break missingId;
      }
      // Uses ViewIds.textInputToolbarId, a different constant from the settings and network
      // toolbars.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, ViewIds.textInputToolbarId);
      if (toolbar == null) {
        missingId = ViewIds.textInputToolbarId;
        break missingId;
      }
      // The ten arguments must line up with the constructor; two CustomTextInputEditText values
      // swapped between positions would still compile but bind the wrong fields.
      return new TextInputFormBinding((LinearLayout) rootView, nameInput, nameLayout, addressInput,
          addressLayout, portInput, portLayout, passwordInput, passwordLayout, toolbar);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static TextInputFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps bind working on the form's own root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(StringIds.textInputFormLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
