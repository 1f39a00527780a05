/*
 * Binds the views of the cell_list layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up three FlexibleCell children and a Toolbar, then keeps them with
 * the LinearLayout root. A binding is built only when every lookup succeeds; otherwise bind
 * throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrovex.quasar.ui.widget.FlexibleCell;

public final class CellListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FlexibleCell firstCell;

    public final FlexibleCell secondCell;

    public final Toolbar toolbar;

    public final FlexibleCell thirdCell;

    private CellListBinding(LinearLayout rootView, FlexibleCell firstCell, FlexibleCell secondCell,
            Toolbar toolbar, FlexibleCell thirdCell) {
        this.rootView = rootView;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.toolbar = toolbar;
        this.thirdCell = thirdCell;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CellListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout params from the parent
        // while the attaching is left to the check below. If attachToParent is true and parent is
        // null, the call fails at addView.
        View root = inflater.inflate(LayoutIds.cell_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellListBinding bind(View rootView) {
        // id always holds the id being tried, so when a lookup returns null the exception names
        // that view. For example, if firstCell and secondCell are found but there is no toolbar,
        // the message names list_toolbar.
        int id;
        id = ViewIds.list_first_cell;
        FlexibleCell firstCell = ViewBindings.findChildViewById(rootView, id);
        if (firstCell != null) {
            id = ViewIds.list_second_cell;
            FlexibleCell secondCell = ViewBindings.findChildViewById(rootView, id);
            if (secondCell != null) {
                id = ViewIds.list_toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.list_third_cell;
                    FlexibleCell thirdCell = ViewBindings.findChildViewById(rootView, id);
                    if (thirdCell != null) {
                        // The root cast runs only after all four children are found, so a root
                        // that is not a LinearLayout throws ClassCastException rather than the
                        // missing-view error.
                        return new CellListBinding((LinearLayout) rootView, firstCell, secondCell, toolbar, thirdCell);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
