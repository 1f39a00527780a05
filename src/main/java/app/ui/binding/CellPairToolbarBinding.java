/*
 * Holds typed references to the views of one inflated layout: two FlexibleCell children and a
 * Toolbar under a LinearLayout root. inflate builds the view tree and passes its root to bind,
 * which searches for each required child by id. bind either returns a binding or throws naming the
 * first id it could not find. Instances come only from bind, so every field is non-null once a
 * binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.norrovex.quasar.ui.widget.FlexibleCell;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellPairToolbarBinding implements ViewBinding {
    public final FlexibleCell firstCell;

    public final FlexibleCell secondCell;

    public final Toolbar toolbar;

    private final LinearLayout root;

    private CellPairToolbarBinding(LinearLayout root, FlexibleCell firstCell, FlexibleCell secondCell,
            Toolbar toolbar) {
        this.root = root;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CellPairToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent; parent still supplies layout params, and the view is added by hand only when
        // asked. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.cellPairToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellPairToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.cellPairFirstCell;
            FlexibleCell firstCell = (FlexibleCell) ViewBindings.findChildViewById(rootView, id);
            if (firstCell != null) {
                id = ViewIds.cellPairSecondCell;
                FlexibleCell secondCell = (FlexibleCell) ViewBindings.findChildViewById(rootView, id);
                if (secondCell != null) {
                    id = ViewIds.cellPairToolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new CellPairToolbarBinding((LinearLayout) rootView, firstCell, secondCell, toolbar);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
