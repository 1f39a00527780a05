/*
 * Gives typed access to a card layout with an icon, three text views, a badge image and a
 * constraint Barrier. bind is the only factory here: it finds six required children in order below
 * the given view and throws on the first one absent. It keeps the root as a plain View, so any
 * root type is accepted without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ViewIds;

public final class BadgeCardBinding implements ViewBinding {
    private final View root;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView detailView;
    public final TextView valueView;
    public final ImageView badgeView;
    public final Barrier barrier;

    private BadgeCardBinding(View root, ImageView iconView, TextView labelView, TextView detailView, TextView valueView, ImageView badgeView, Barrier barrier) {
        this.root = root;
        this.iconView = iconView;
        this.labelView = labelView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.badgeView = badgeView;
        this.barrier = barrier;
    }

    /**
     * Order is icon, label, detail, value, badge image, barrier; each check runs only after the
     * previous lookup succeeded, so at most one null lookup happens before the throw.
     */
    public static BadgeCardBinding bind(View view) {
        int id = ViewIds.badgeIcon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = ViewIds.badgeLabel;
            TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelView != null) {
                id = ViewIds.badgeDetail;
                TextView detailView = (TextView) ViewBindings.findChildViewById(view, id);
                if (detailView != null) {
                    id = ViewIds.badgeValue;
                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (valueView != null) {
                        id = ViewIds.badgeImage;
                        ImageView badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (badgeView != null) {
                            id = ViewIds.badgeBarrier;
                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                            if (barrier != null) {
                                return new BadgeCardBinding(view, iconView, labelView, detailView, valueView, badgeView, barrier);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id then names that view, for instance the
        // badgeBarrier id when all but the barrier were found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() { return root; }
}
