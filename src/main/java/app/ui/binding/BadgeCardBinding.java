package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import c5.a_2;
import c5.b_2;
import app.res.ViewIds;

/**
 * Card binding with no inflate method, so it only wraps a view that already exists; the root stays
 * a plain View with no cast.
 */
public final class BadgeCardBinding implements a_2 {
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
     * The six views are checked in a fixed order. The first missing one is reported and the later
     * ones are never looked up.
     */
    public static BadgeCardBinding bind(View view) {
        int id = ViewIds.badgeIcon;
        ImageView iconView = (ImageView) b_2.a(view, id);
        if (iconView != null) {
            id = ViewIds.badgeLabel;
            TextView labelView = (TextView) b_2.a(view, id);
            if (labelView != null) {
                id = ViewIds.badgeDetail;
                TextView detailView = (TextView) b_2.a(view, id);
                if (detailView != null) {
                    id = ViewIds.badgeValue;
                    TextView valueView = (TextView) b_2.a(view, id);
                    if (valueView != null) {
                        id = ViewIds.badgeImage;
                        ImageView badgeView = (ImageView) b_2.a(view, id);
                        if (badgeView != null) {
                            id = ViewIds.badgeBarrier;
                            // A Barrier is a required child like the others, so a layout without
                            // badgeBarrier fails to bind.
                            Barrier barrier = (Barrier) b_2.a(view, id);
                            if (barrier != null) {
                                return new BadgeCardBinding(view, iconView, labelView, detailView, valueView, badgeView, barrier);
                            }
                        }
                    }
                }
            }
        }
        // id equals the ID of the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() { return root; }
}
