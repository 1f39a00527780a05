/*
 * Builds and binds a form with a toolbar and three text inputs, each paired with its
 * TextInputLayout, under a LinearLayout root. inflate creates it from StringIds.toolbarFormLayout,
 * attaches it on request, and hands the root to bind. bind fetches the seven children in a fixed
 * order, toolbar first. It returns a holder of public final fields only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final CustomTextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final CustomTextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final CustomTextInputEditText thirdInput;

    public final TextInputLayout thirdInputLayout;

    /**
     * The constructor is private, so every instance comes from bind with all seven children
     * non-null.
     */
    private ToolbarFormBinding(LinearLayout rootView, Toolbar toolbar,
            CustomTextInputEditText firstInput, TextInputLayout firstInputLayout,
            CustomTextInputEditText secondInput,
            TextInputLayout secondInputLayout,
            CustomTextInputEditText thirdInput, TextInputLayout thirdInputLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false so the parent can supply layout
        // parameters, then added by hand. When attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(StringIds.toolbarFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarFormBinding bind(View rootView) {
        int id;
        // The labeled block funnels every failure to one exit. id always holds the ID of the step
        // being tried, so after a break it names the first absent child. For example, a missing
        // toolbarFormToolbar is reported before any input is searched.
        missingId: {
            id = ViewIds.toolbarFormToolbar;
            // The cast is to the androidx appcompat Toolbar, so a framework android.widget.Toolbar
            // under this ID would throw ClassCastException rather than count as missing.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.toolbarFormFirstInput;
            CustomTextInputEditText firstInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.toolbarFormFirstInputLayout;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbarFormSecondInput;
            CustomTextInputEditText secondInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.toolbarFormSecondInputLayout;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbarFormThirdInput;
            CustomTextInputEditText thirdInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.toolbarFormThirdInputLayout;
            TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups have passed; the cast requires a LinearLayout
            // root.
            return new ToolbarFormBinding((LinearLayout) rootView, toolbar, firstInput,
                    firstInputLayout, secondInput, secondInputLayout, thirdInput, thirdInputLayout);
        }
        // Turns the failing ID into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
