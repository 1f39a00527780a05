/*
 * Gives typed access to a row layout holding a CheckBox, an icon and a label under a
 * ConstraintLayout root. inflate creates the row and passes it to bind, which finds the three
 * children in that order and throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class CheckableRowBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CheckBox checkBox;
    public final ImageView icon;
    public final TextView label;

    private CheckableRowBinding(ConstraintLayout root, CheckBox checkBox, ImageView icon, TextView label) {
        this.root = root;
        this.checkBox = checkBox;
        this.icon = icon;
        this.label = label;
    }

    public static CheckableRowBinding bind(View view) {
        int id = ViewIds.checkableRowCheckBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = ViewIds.checkableRowIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = ViewIds.checkableRowLabel;
                TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    // Casting the root throws ClassCastException if it is not a ConstraintLayout,
                    // even though all three children were found.
                    return new CheckableRowBinding((ConstraintLayout) view, checkBox, icon, label);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CheckableRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next line, so
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View view = inflater.inflate(StringIds.checkableRow, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() { return root; }
}
