/*
 * Holds typed references to the views of a card layout whose root is a CardView. inflate builds
 * the layout from StringIds.badge_card and passes its root to bind. bind looks up five required
 * children by id in a fixed order and hands them, with the cast root, to the private constructor.
 * Callers then reach the views through the public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.norrovex.quasar.ui.widget.BadgeView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeCardBinding2 implements ViewBinding
{
    private final CardView root;

    public final BadgeView badge;

    public final Barrier barrier;

    public final TextView titleText;

    public final ImageView iconImage;

    /**
     * Filled from the child whose id is ViewIds.label_text.
     */
    public final TextView subtitleText;

    private BadgeCardBinding2(CardView root, BadgeView badge, Barrier barrier,
                              TextView titleText, ImageView iconImage,
                              TextView subtitleText)
    {
        this.root = root;
        this.badge = badge;
        this.barrier = barrier;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    public @NonNull CardView getRoot()
    {
        return root;
    }

    public static @NonNull BadgeCardBinding2 inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false, so the parent only supplies layout params and the call returns
        // the layout's own root, which is what bind needs; attaching, when asked, happens through
        // addView below.
        View root = inflater.inflate(StringIds.badge_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull BadgeCardBinding2 bind(@NonNull View rootView)
    {
        // Reassigned before each lookup, so after a failed check it still holds the id that was
        // not found, and the exception below reports that id.
        int id;

        id = ViewIds.badge;
        BadgeView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge != null)
        {
            id = ViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null)
            {
                id = ViewIds.title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null)
                {
                    id = ViewIds.icon_image;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null)
                    {
                        id = ViewIds.label_text;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null)
                        {
                            // A root of any type other than CardView fails this cast with
                            // ClassCastException, even when all five children exist.
                            return new BadgeCardBinding2((CardView) rootView, badge, barrier,
                                    titleText, iconImage, subtitleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if badge and barrier are found
        // but title_text is not, id equals ViewIds.title_text and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
