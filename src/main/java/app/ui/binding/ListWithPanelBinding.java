/*
 * Binds a layout with a CoordinatorLayout root that holds a panel and a RecyclerView. The panel is
 * not kept as a raw view: bind wraps it in a nested CollapsingToolbarBinding, so callers reach the
 * panel's own children through that binding. inflate builds the layout from
 * StringIds.list_with_panel and passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWithPanelBinding implements ViewBinding
{
    private final CoordinatorLayout root;

    public final CollapsingToolbarBinding panel;

    public final RecyclerView recyclerView;

    private ListWithPanelBinding(CoordinatorLayout root,
                                 CollapsingToolbarBinding panel,
                                 RecyclerView recyclerView)
    {
        this.root = root;
        this.panel = panel;
        this.recyclerView = recyclerView;
    }

    @Override
    public @NonNull CoordinatorLayout getRoot()
    {
        return root;
    }

    public static @NonNull ListWithPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The returned view is the layout root, not the parent, because attachToRoot is false;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(StringIds.list_with_panel, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ListWithPanelBinding bind(@NonNull View rootView)
    {
        int id;

        id = ViewIds.list_panel;
        // Looked up as a plain View, because only its presence is checked here; its typed children
        // come from the nested binding on the next line.
        View panel = ViewBindings.findChildViewById(rootView, id);
        if (panel != null)
        {
            // Runs before the recycler view is looked up, so the nested bind happens even in a
            // call that later fails on the recycler view.
            CollapsingToolbarBinding panelBinding = CollapsingToolbarBinding.bind(panel);
            id = ViewIds.list_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null)
            {
                // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
                return new ListWithPanelBinding((CoordinatorLayout) rootView, panelBinding,
                        recyclerView);
            }
        }
        // If the panel is found but list_recycler_view is not, id holds ViewIds.list_recycler_view
        // here and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
