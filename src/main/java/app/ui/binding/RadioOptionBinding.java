/*
 * Binds a row layout with a LinearLayout root that holds a label TextView and a RadioButton.
 * inflate builds the layout from StringIds.radio_option and passes the root to bind. bind requires
 * both children and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding
{
    private final LinearLayout root;

    public final TextView labelText;

    public final RadioButton radioButton;

    private RadioOptionBinding(LinearLayout root, TextView labelText,
                               RadioButton radioButton)
    {
        this.root = root;
        this.labelText = labelText;
        this.radioButton = radioButton;
    }

    @Override
    public @NonNull LinearLayout getRoot()
    {
        return root;
    }

    public static @NonNull RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The parent only supplies layout params here, and the inflated root is returned;
        // attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(StringIds.radio_option, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull RadioOptionBinding bind(@NonNull View rootView)
    {
        // Updated before each lookup, so the error below names the id that failed.
        int id;

        // The label is looked up before the radio button, so when both are missing the message
        // names radio_label.
        id = ViewIds.radio_label;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText != null)
        {
            id = ViewIds.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null)
            {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new RadioOptionBinding((LinearLayout) rootView, labelText, radioButton);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
