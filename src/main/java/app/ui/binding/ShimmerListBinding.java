/*
 * Gives typed access to a list screen under a ConstraintLayout root holding a ShimmerLayout, a
 * RecyclerView and a Button. inflate creates the tree and passes it to bind, which finds the three
 * children in that order and throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class ShimmerListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ShimmerLayout shimmer;
    public final RecyclerView recyclerView;
    public final Button button;

    private ShimmerListBinding(ConstraintLayout root, ShimmerLayout shimmer, RecyclerView recyclerView, Button button) {
        this.root = root;
        this.shimmer = shimmer;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    public static ShimmerListBinding bind(View view) {
        int id = ViewIds.shimmer;
        ShimmerLayout shimmer = (ShimmerLayout) ViewBindings.findChildViewById(view, id);
        if (shimmer != null) {
            // Reuses the recyclerView id also looked up by RecyclerScreenBinding; this layout must
            // give its list that id or binding fails here.
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.shimmerListButton;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    // The root cast throws ClassCastException if the root is not a
                    // ConstraintLayout.
                    return new ShimmerListBinding((ConstraintLayout) view, shimmer, recyclerView, button);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View view = inflater.inflate(StringIds.shimmerList, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() { return root; }
}
