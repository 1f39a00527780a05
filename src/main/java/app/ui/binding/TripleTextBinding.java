/*
 * Binds a ConstraintLayout root holding three TextViews: label, value and unit. The root comes
 * either from a given view passed to bind, or from inflating StringIds.tripleText and then binding
 * the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：ConstraintLayout 根视图 + 三个 TextView。
 */
public final class TripleTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView label;
    public final TextView value;
    public final TextView unit;

    private TripleTextBinding(
            ConstraintLayout root,
            TextView label,
            TextView value,
            TextView unit
    ) {
        this.root = root;
        this.label = label;
        this.value = value;
        this.unit = unit;
    }

    /**
     * Lookups run label, value, unit. The first one not found ends the chain with id set to it, so
     * the exception names that view, and the root is cast only after all three succeed.
     */
    public static TripleTextBinding bind(View rootView) {
        int id = ViewIds.tripleTextLabel;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = ViewIds.tripleTextValue;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value != null) {
                id = ViewIds.tripleTextUnit;
                TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (unit != null) {
                    return new TripleTextBinding(
                            (ConstraintLayout) rootView,
                            label,
                            value,
                            unit
                    );
                }
            }
        }
        // The resource name lookup runs only on failure, so a successful bind never touches
        // Resources.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static TripleTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching makes the call return the layout root for bind. parent, if
        // given, supplies layout params, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(StringIds.tripleText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
