/*
 * Binds the input_form layout. inflate produces the tree, and bind collects a title and a footer
 * TextView, a TextInputLayout, a Toolbar, a submit Button and a CustomTextInputEditText from
 * beneath the ConstraintLayout root. bind tries the six ids in a fixed order. It either returns a
 * binding with every field set or throws for the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;

public final class InputFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextInputLayout inputLayout;

    public final Toolbar toolbar;

    public final Button submitButton;

    public final CustomTextInputEditText inputField;

    public final TextView footerText;

    private InputFormBinding(ConstraintLayout rootView, TextView titleText,
            TextInputLayout inputLayout, Toolbar toolbar, Button submitButton,
            CustomTextInputEditText inputField, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater only so the root gets the parent's layout params.
        // Adding the root to parent is done by hand below.
        View root = inflater.inflate(LayoutIds.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputFormBinding bind(View rootView) {
        int id;
        // title_text and footer_text carry no form prefix, and ToolbarPanelBinding looks up the
        // same ids. Each search covers only the views under the rootView it is given, so the same
        // ids in other layouts are not picked up here.
        id = ViewIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = ViewIds.input_toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.submit_button;
                    Button submitButton = ViewBindings.findChildViewById(rootView, id);
                    if (submitButton != null) {
                        id = ViewIds.input_field;
                        CustomTextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
                        if (inputField != null) {
                            id = ViewIds.footer_text;
                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                            if (footerText != null) {
                                // The cast to ConstraintLayout runs last, after every child has
                                // been found. A wrong root type therefore throws
                                // ClassCastException instead of the missing-view message.
                                return new InputFormBinding((ConstraintLayout) rootView, titleText, inputLayout, toolbar, submitButton, inputField, footerText);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup fails, with id holding the id that failed. For example, the
        // message names submit_button if the title, input layout and toolbar were found but the
        // button was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
