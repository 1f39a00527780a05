package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import c5.a_2;
import c5.b_2;
import app.res.ViewIds;

/**
 * Overlay binding with no inflate method; it wraps an existing root view without a cast.
 */
public final class OverlayBinding implements a_2 {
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

    /**
     * Four lookups in order. The divider is kept as a plain View, so any view type satisfies it.
     */
    public static OverlayBinding bind(View view) {
        int id = ViewIds.overlayFrame;
        FrameLayout frame = (FrameLayout) b_2.a(view, id);
        if (frame != null) {
            id = ViewIds.overlayDivider;
            View divider = b_2.a(view, id);
            if (divider != null) {
                id = ViewIds.overlayTitle;
                TextView titleView = (TextView) b_2.a(view, id);
                if (titleView != null) {
                    id = ViewIds.overlaySubtitle;
                    TextView subtitleView = (TextView) b_2.a(view, id);
                    if (subtitleView != null) {
                        return new OverlayBinding(view, frame, divider, titleView, subtitleView);
                    }
                }
            }
        }
        // id names the first absent view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() { return root; }
}
