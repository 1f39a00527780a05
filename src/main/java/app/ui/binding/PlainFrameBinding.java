/*
 * Binds the plain_frame layout, whose root is itself the only exposed view. bind looks up no
 * children and stores the root FrameLayout in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import res.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class PlainFrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * The same object as rootView, since bind assigns both from one cast.
     */
    public final FrameLayout container;

    private PlainFrameBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlainFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlainFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.plain_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlainFrameBinding bind(View rootView) {
        // There is no child lookup here to fail, so a null root is rejected up front with its own
        // message. A root that is not a FrameLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout container = (FrameLayout) rootView;
        return new PlainFrameBinding((FrameLayout) rootView, container);
    }
}
