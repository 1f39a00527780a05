/*
 * Binds a layout with a ConstraintLayout root that holds two TextViews. inflate builds the layout
 * from StringIds.two_text and passes the root to bind. bind finds both children in order, builds
 * the binding, or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding
{
    private final ConstraintLayout root;

    public final TextView primaryText;

    public final TextView secondaryText;

    private TwoTextBinding(ConstraintLayout root, TextView primaryText,
                            TextView secondaryText)
    {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        return root;
    }

    public static @NonNull TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The parent only supplies layout params, and the returned view is the layout root; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(StringIds.two_text, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull TwoTextBinding bind(@NonNull View rootView)
    {
        // Reassigned before each lookup, so after a miss it still holds the id that failed.
        int id;

        // The primaryText field is filled from the child with id ViewIds.title_text.
        id = ViewIds.title_text;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null)
        {
            id = ViewIds.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null)
            {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new TwoTextBinding((ConstraintLayout) rootView, primaryText,
                        secondaryText);
            }
        }
        // If title_text is found but secondary_text is not, id holds ViewIds.secondary_text and
        // the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
