/*
 * Binds an already inflated view that holds two text inputs, each with its TextInputLayout, plus a
 * SwitchCell. There is no inflate method, so callers pass in a root they inflated themselves. bind
 * fetches the five children in a fixed order and returns a holder of public final fields. Unlike
 * most bindings here, the root is kept as a plain View with no cast, so its class is not checked.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;
import com.norrovex.quasar.ui.widget.SwitchCell;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputSwitchBinding implements ViewBinding {
    private final View rootView;

    public final CustomTextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final CustomTextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final SwitchCell switchCell;

    private InputSwitchBinding(View rootView,
            CustomTextInputEditText firstInput,
            TextInputLayout firstInputLayout,
            CustomTextInputEditText secondInput,
            TextInputLayout secondInputLayout, SwitchCell switchCell) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.switchCell = switchCell;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static InputSwitchBinding bind(View rootView) {
        int id;
        // Each step stores its ID in id before searching, and a null result breaks out with that
        // ID kept. For example, a missing inputSwitchSecondInput leaves id at that value, and the
        // three lookups after it never run.
        missingId: {
            id = ViewIds.inputSwitchFirstInput;
            CustomTextInputEditText firstInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.inputSwitchFirstInputLayout;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.inputSwitchSecondInput;
            CustomTextInputEditText secondInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.inputSwitchSecondInputLayout;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.inputSwitchCell;
            SwitchCell switchCell = (SwitchCell) ViewBindings.findChildViewById(rootView, id);
            if (switchCell == null) {
                break missingId;
            }

            // rootView is passed through without a cast, so no ClassCastException can come from
            // the root; only the child casts above can throw one.
            return new InputSwitchBinding(rootView, firstInput, firstInputLayout, secondInput,
                    secondInputLayout, switchCell);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
