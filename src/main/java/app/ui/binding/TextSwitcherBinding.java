/*
 * Wraps an existing view tree and exposes the one TextSwitcher found under its root. bind either
 * returns the binding or throws naming text_switcher.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextSwitcher;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextSwitcherBinding implements ViewBinding {
    private final View rootView;

    public final TextSwitcher textSwitcher;

    private TextSwitcherBinding(View rootView, TextSwitcher textSwitcher) {
        this.rootView = rootView;
        this.textSwitcher = textSwitcher;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TextSwitcherBinding bind(View rootView) {
        int id;
        // The search covers only the views below rootView. A root that is not a ViewGroup yields
        // null here, which leads to the exception.
        id = ViewIds.text_switcher;
        TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
        if (textSwitcher != null) {
            return new TextSwitcherBinding(rootView, textSwitcher);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
