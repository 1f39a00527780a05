/*
 * Binds a layout whose root view is itself the RecyclerView. inflate builds it from
 * app.res.R.layout.recycler_view, and bind only checks and casts the root, with no child lookup
 * and no missing-ID path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.StringIds;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private RecyclerListBinding2(RecyclerView rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.res.R.layout.recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding2 bind(View rootView) {
        // Null is rejected here with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        // Both arguments are the same object, so getRoot() and recyclerView always refer to one
        // view.
        return new RecyclerListBinding2(recyclerView, recyclerView);
    }
}
