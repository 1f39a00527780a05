/*
 * Binds an already inflated layout whose root is a ConstraintLayout and exposes its badge, icon
 * and label children as public final fields. There is no inflate method here, so the caller
 * inflates the layout itself and passes the root to bind. bind checks three children in order and
 * throws as soon as one is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrovex.quasar.ui.widget.BadgeView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeItemBinding implements ViewBinding
{
    private final ConstraintLayout root;

    public final BadgeView badge;

    public final ImageView iconImage;

    public final TextView labelText;

    private BadgeItemBinding(ConstraintLayout root, BadgeView badge,
                             ImageView iconImage, TextView labelText)
    {
        this.root = root;
        this.badge = badge;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        return root;
    }

    public static @NonNull BadgeItemBinding bind(@NonNull View rootView)
    {
        // Holds the id currently being looked up, so the message below names the first child that
        // was not found.
        int id;

        id = ViewIds.badge;
        BadgeView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge != null)
        {
            id = ViewIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null)
            {
                id = ViewIds.label_text;
                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText != null)
                {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new BadgeItemBinding((ConstraintLayout) rootView, badge, iconImage,
                            labelText);
                }
            }
        }
        // For example, if badge and icon_image exist but label_text does not, id is
        // ViewIds.label_text when this line runs.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
