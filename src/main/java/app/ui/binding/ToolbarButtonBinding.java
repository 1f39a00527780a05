/*
 * Binds the toolbar_button layout, a LinearLayout root holding a Toolbar and an action Button.
 * inflate builds the tree, and bind looks up the two children in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarButtonBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final Button actionButton;

    private ToolbarButtonBinding(LinearLayout rootView, Toolbar toolbar, Button actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here. The real attachment is the addView below, taken only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.toolbar_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarButtonBinding bind(View rootView) {
        int id;
        // The toolbar is looked up first, so when both children are missing the exception names
        // button_screen_toolbar, not action_button.
        id = ViewIds.button_screen_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ViewIds.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                // The LinearLayout cast is reached only once both children exist.
                return new ToolbarButtonBinding((LinearLayout) rootView, toolbar, actionButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
