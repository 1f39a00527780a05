/*
 * Gives typed access to an overlay layout holding a FrameLayout, a divider View and two text
 * views. bind is the only factory; it finds the four children in order below the given view. It
 * keeps the root as a plain View, so the root is never cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ViewIds;

public final class OverlayBinding implements ViewBinding {
    private final View root;
    public final FrameLayout frame;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;

    private OverlayBinding(View root, FrameLayout frame, View divider, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.frame = frame;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static OverlayBinding bind(View view) {
        int id = ViewIds.overlayFrame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ViewIds.overlayDivider;
            // Taken as a plain View, so any view type under this id is accepted with no cast.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = ViewIds.overlayTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = ViewIds.overlaySubtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleView != null) {
                        return new OverlayBinding(view, frame, divider, titleView, subtitleView);
                    }
                }
            }
        }
        // id is that of the first failed lookup; with the frame and divider found but no title,
        // the overlayTitle id is named.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() { return root; }
}
