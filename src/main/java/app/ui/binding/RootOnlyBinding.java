package app.ui.binding;

import android.view.View;

import c5.a_2;

/**
 * Binding with no child lookups; contentView and root are the same view.
 */
public final class RootOnlyBinding implements a_2 {
    public final View contentView;

    private final View root;

    private RootOnlyBinding(View root, View contentView) {
        this.root = root;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RootOnlyBinding bind(View rootView) {
        // Guards null explicitly, since no lookup would otherwise reject it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootOnlyBinding(rootView, rootView);
    }
}
