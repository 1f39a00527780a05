/*
 * Wraps a given view as a binding with no id lookups: bind rejects a null view and stores the same
 * view as both root and contentView.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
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
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootOnlyBinding(rootView, rootView);
    }
}
