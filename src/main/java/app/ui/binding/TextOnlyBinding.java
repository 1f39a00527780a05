/*
 * Gives typed access to a layout whose ConstraintLayout root holds a single required label. bind
 * casts the root first and then looks up the label, so the returned object's root and
 * contentLayout are the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class TextOnlyBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final TextView label;

    private TextOnlyBinding(ConstraintLayout root, ConstraintLayout contentLayout, TextView label) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.label = label;
    }

    public static TextOnlyBinding bind(View view) {
        // The cast runs before the lookup, so a non-ConstraintLayout root throws
        // ClassCastException even when the label is present.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        int id = ViewIds.textOnlyLabel;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        // With only one lookup the id need not be tracked across branches; the message always
        // names textOnlyLabel.
        if (label == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextOnlyBinding(contentLayout, contentLayout, label);
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.textOnly, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() { return root; }
}
