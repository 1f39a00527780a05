/*
 * Gives typed access to a screen layout with a CoordinatorLayout root holding a floating action
 * button, a RecyclerView, a title TextView and a Toolbar. inflate builds the layout from
 * StringIds.main_screen and passes the root to bind. bind finds the four children in a fixed order
 * and throws at the first one that is missing. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding2 implements ViewBinding
{
    private final CoordinatorLayout root;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final Toolbar toolbar;

    private MainScreenBinding2(CoordinatorLayout root,
                               FloatingActionButton fab, RecyclerView recyclerView,
                               TextView titleText, Toolbar toolbar)
    {
        this.root = root;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull CoordinatorLayout getRoot()
    {
        return root;
    }

    public static @NonNull MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false, so the parent only provides layout params and the inflated root
        // is what reaches bind; attaching is done by addView, which needs a non-null parent.
        View root = inflater.inflate(StringIds.main_screen, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull MainScreenBinding2 bind(@NonNull View rootView)
    {
        // Reassigned before each lookup, so the exception below reports whichever id failed first.
        int id;

        id = ViewIds.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (fab != null)
        {
            id = ViewIds.main_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null)
            {
                id = ViewIds.main_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null)
                {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null)
                    {
                        // The root must be a CoordinatorLayout, or this cast throws
                        // ClassCastException even when all four children exist.
                        return new MainScreenBinding2((CoordinatorLayout) rootView, fab,
                                recyclerView, titleText, toolbar);
                    }
                }
            }
        }
        // For example, with fab and main_recycler_view present but main_title_text absent, the
        // toolbar is never looked up and the message names main_title_text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
