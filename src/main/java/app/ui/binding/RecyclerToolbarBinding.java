/*
 * Binds a CoordinatorLayout root with a RecyclerView and a Toolbar. Two entry points inflate the
 * StringIds.recyclerToolbar layout: inflate, with no parent, and inflateInto; both end in bind.
 * bind also works on a root inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：RecyclerView + Toolbar 的简化版。
 *
 * @see FabRecyclerBinding 带 FAB 的版本
 * @see RecyclerAppBarBinding 带 AppBarLayout 的版本
 */
public final class RecyclerToolbarBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private RecyclerToolbarBinding(
            CoordinatorLayout root,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Finds the recycler, then the toolbar. A null result stops the chain with id naming the
     * missing view, and the root is cast to CoordinatorLayout only when both exist.
     */
    public static RecyclerToolbarBinding bind(View rootView) {
        int id = ViewIds.listRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ViewIds.listToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new RecyclerToolbarBinding((CoordinatorLayout) rootView, recyclerView, toolbar);
            }
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    /**
     * Passes a null parent and no attaching, so the inflated root gets no layout params from a
     * parent and the caller must attach it.
     */
    public static RecyclerToolbarBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static RecyclerToolbarBinding inflateInto(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflated root is returned. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(StringIds.recyclerToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
