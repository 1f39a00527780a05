/*
 * Gives typed access to a layout with a LinearLayout root that holds an action button and a
 * toolbar. inflate builds the layout from StringIds.button_toolbar, optionally adds it to the
 * parent, and delegates to bind. bind finds both children or throws, naming the one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonToolbarBinding implements ViewBinding
{
    private final LinearLayout root;

    public final Button actionButton;

    public final Toolbar toolbar;

    private ButtonToolbarBinding(LinearLayout root, Button actionButton,
                                 Toolbar toolbar)
    {
        this.root = root;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull LinearLayout getRoot()
    {
        return root;
    }

    public static @NonNull ButtonToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // With attachToRoot false, the returned view is the inflated root itself rather than the
        // parent; when attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(StringIds.button_toolbar, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ButtonToolbarBinding bind(@NonNull View rootView)
    {
        // Tracks the id of the lookup in progress, so a failure reports that exact id.
        int id;

        id = ViewIds.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null)
        {
            // The toolbar field is filled from the child with id ViewIds.action_toolbar.
            id = ViewIds.action_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null)
            {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new ButtonToolbarBinding((LinearLayout) rootView, actionButton, toolbar);
            }
        }
        // If action_button is found but action_toolbar is not, id holds ViewIds.action_toolbar
        // here and the message ends with that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
