/*
 * Gives typed access to a form layout under a LinearLayout root with three text input fields, each
 * paired with its TextInputLayout, plus a FlexibleCell and a Toolbar. inflate creates the tree and
 * passes it to bind, which looks up eight required children in a fixed order and returns a holder
 * with each as a final public field. When any child is absent, binding stops at that child and
 * throws NullPointerException naming its resource id, so no partly filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;
import com.norrovex.quasar.ui.widget.FlexibleCell;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class FormBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Each input field is stored apart from its enclosing layout; firstInput and firstInputLayout
     * come from two separate lookups, under formFirstInput and formFirstInputLayout.
     */
    public final CustomTextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final CustomTextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final FlexibleCell flexibleCell;
    public final Toolbar toolbar;
    public final CustomTextInputEditText thirdInput;
    public final TextInputLayout thirdInputLayout;

    private FormBinding(LinearLayout root, CustomTextInputEditText firstInput, TextInputLayout firstInputLayout, CustomTextInputEditText secondInput, TextInputLayout secondInputLayout, FlexibleCell flexibleCell, Toolbar toolbar, CustomTextInputEditText thirdInput, TextInputLayout thirdInputLayout) {
        this.root = root;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.flexibleCell = flexibleCell;
        this.toolbar = toolbar;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
    }

    /**
     * Lookup order is first input, its layout, second input, its layout, cell, toolbar, third
     * input, its layout; each input is looked up before its layout, so if both are missing the
     * input's id is reported.
     */
    public static FormBinding bind(View view) {
        int id = ViewIds.formFirstInput;
        CustomTextInputEditText firstInput = (CustomTextInputEditText) ViewBindings.findChildViewById(view, id);
        if (firstInput != null) {
            id = ViewIds.formFirstInputLayout;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (firstInputLayout != null) {
                id = ViewIds.formSecondInput;
                CustomTextInputEditText secondInput = (CustomTextInputEditText) ViewBindings.findChildViewById(view, id);
                if (secondInput != null) {
                    id = ViewIds.formSecondInputLayout;
                    TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (secondInputLayout != null) {
                        id = ViewIds.formCell;
                        FlexibleCell flexibleCell = (FlexibleCell) ViewBindings.findChildViewById(view, id);
                        if (flexibleCell != null) {
                            id = ViewIds.formToolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = ViewIds.formThirdInput;
                                CustomTextInputEditText thirdInput = (CustomTextInputEditText) ViewBindings.findChildViewById(view, id);
                                if (thirdInput != null) {
                                    id = ViewIds.formThirdInputLayout;
                                    TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (thirdInputLayout != null) {
                                        // The root cast throws ClassCastException if the inflated
                                        // root is not a LinearLayout.
                                        return new FormBinding((LinearLayout) view, firstInput, firstInputLayout, secondInput, secondInputLayout, flexibleCell, toolbar, thirdInput, thirdInputLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; for
        // example, when only formThirdInputLayout is absent, that id's name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params while attaching is left to the next line, so
        // attachToParent true needs a non-null parent.
        View view = inflater.inflate(StringIds.form, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() { return root; }
}
