/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView and a Toolbar. inflate builds
 * the layout from StringIds.recycler_toolbar, optionally adds it to the parent, and delegates to
 * bind. bind finds both children in order, or throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerToolbarBinding2 implements ViewBinding
{
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private RecyclerToolbarBinding2(LinearLayout root, RecyclerView recyclerView,
                                    Toolbar toolbar)
    {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull LinearLayout getRoot()
    {
        return root;
    }

    public static @NonNull RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent)
    {
        // With attachToRoot false, the parent only provides layout params and the call returns the
        // layout root for bind; the later addView needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(StringIds.recycler_toolbar, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull RecyclerToolbarBinding2 bind(@NonNull View rootView)
    {
        // Reassigned before each lookup, so it names the failing id when the exception is built.
        int id;

        id = ViewIds.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null)
        {
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null)
            {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new RecyclerToolbarBinding2((LinearLayout) rootView, recyclerView, toolbar);
            }
        }
        // If recycler_view is found but toolbar is not, id holds ViewIds.toolbar and the message
        // names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
