/*
 * Binds an already inflated view that must contain one TextView. bind finds the text view by id or
 * throws an exception naming that id, and there is no inflate method here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
    public final TextView textView;

    private final View root;

    private SingleTextBinding(View root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SingleTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.singleTextText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The root is kept as a plain View without a cast, so any root type that contains
                // the text view is accepted.
                return new SingleTextBinding(rootView, textView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
