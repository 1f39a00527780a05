/*
 * Wraps a layout whose root is a FrameLayout with no required children; bind needs no lookups, so
 * it only checks and casts the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import app.res.StringIds;

public final class FrameBinding2 implements ViewBinding {
    private final FrameLayout root;
    /**
     * Always the same object as root.
     */
    public final FrameLayout container;

    private FrameBinding2(FrameLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public static FrameBinding2 bind(View view) {
        // Without this check a null view would cast without error and yield a binding holding
        // nulls; a non-FrameLayout view throws ClassCastException on the next line.
        if (view == null) throw new NullPointerException("rootView");
        FrameLayout frame = (FrameLayout) view;
        return new FrameBinding2(frame, frame);
    }

    public static FrameBinding2 inflateDefault(LayoutInflater inflater) { return inflate(inflater, null, false); }

    public static FrameBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.frame, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() { return root; }
}
