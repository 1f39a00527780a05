/*
 * Gives typed access to a screen under a CoordinatorLayout root with an included header and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind wraps the header view in its
 * own binding before looking up the list, and throws NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class RecyclerScreenBinding implements ViewBinding {
    private final CoordinatorLayout root;
    /**
     * Exposed as a CollapsingToolbarBinding built from the view under the header id, not as the
     * raw view.
     */
    public final CollapsingToolbarBinding header;
    public final RecyclerView recyclerView;

    private RecyclerScreenBinding(CoordinatorLayout root, CollapsingToolbarBinding header, RecyclerView recyclerView) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public static RecyclerScreenBinding bind(View view) {
        int id = ViewIds.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // Runs before the recyclerView lookup, so an exception from
            // CollapsingToolbarBinding.bind ends binding before the list is searched.
            CollapsingToolbarBinding header = CollapsingToolbarBinding.bind(headerView);
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new RecyclerScreenBinding((CoordinatorLayout) view, header, recyclerView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.recyclerScreen, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() { return root; }
}
