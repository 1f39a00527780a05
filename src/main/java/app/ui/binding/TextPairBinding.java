/*
 * Binds a layout with a LinearLayout root that holds two TextViews. It has two inflate entry
 * points: inflate builds the layout with no parent, and inflateAttached takes a parent and an
 * attach flag. Both end in bind, which requires both children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding
{
    private final LinearLayout root;

    public final TextView firstText;

    public final TextView secondText;

    private TextPairBinding(LinearLayout root, TextView firstText,
                            TextView secondText)
    {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public @NonNull LinearLayout getRoot()
    {
        return root;
    }

    public static @NonNull TextPairBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes a null parent and false, so nothing is attached and the inflater has no container
        // to build the root's layout params from.
        return inflateAttached(inflater, null, false);
    }

    public static @NonNull TextPairBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false, so the inflated root, not the parent, is what reaches bind; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(StringIds.text_pair, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull TextPairBinding bind(@NonNull View rootView)
    {
        // Updated before each lookup so the error names the first missing id.
        int id;

        id = ViewIds.first_text;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null)
        {
            // The secondText field is filled from the child with id ViewIds.label_text.
            id = ViewIds.label_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null)
            {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new TextPairBinding((LinearLayout) rootView, firstText, secondText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
