/*
 * Binds a CoordinatorLayout root holding a FloatingActionButton, an empty-list TextView, a
 * RecyclerView and a Toolbar. inflate creates the StringIds.fabRecycler layout, optionally adds it
 * to parent, then passes the root to bind. bind finds the four children by id and casts the root.
 * The result exposes the children as final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：CoordinatorLayout 根视图 + FAB + 空列表提示 + RecyclerView + Toolbar。
 *
 * @see RecyclerToolbarBinding 无 FAB 的简化版
 * @see RecyclerAppBarBinding 带 AppBarLayout 的版本
 */
public final class FabRecyclerBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final FloatingActionButton fab;

    public final TextView emptyText;

    /** 内容列表。 */
    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private FabRecyclerBinding(
            CoordinatorLayout root,
            FloatingActionButton fab,
            TextView emptyText,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.root = root;
        this.fab = fab;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Checks fab, empty text, recycler and toolbar in that sequence. For example, with the fab
     * present but the empty text absent, id is left at ViewIds.emptyText and the message names
     * that resource. The CoordinatorLayout cast runs only once all four views exist.
     */
    public static FabRecyclerBinding bind(View rootView) {
        int id = ViewIds.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (fab != null) {
            id = ViewIds.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                id = ViewIds.fabRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.fabToolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new FabRecyclerBinding(
                                (CoordinatorLayout) rootView,
                                fab,
                                emptyText,
                                recyclerView,
                                toolbar
                        );
                    }
                }
            }
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static FabRecyclerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Not attached here, so that bind receives the inflated root and not parent. parent only
        // contributes layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(StringIds.fabRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root that was passed through bind, typed as CoordinatorLayout.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
