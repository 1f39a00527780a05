/*
 * Binds a LinearLayout root holding a TextView and a RecyclerView into public final fields. The
 * inflate overloads build the layout and delegate to bind. bind looks up the text view first and
 * the recycler second, returning a binding only when both exist. Otherwise it throws an exception
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding3 implements ViewBinding {
    public final TextView textView;

    public final RecyclerView recyclerView;

    private final LinearLayout root;

    private RecyclerListBinding3(LinearLayout root, TextView textView, RecyclerView recyclerView) {
        this.root = root;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerListBinding3 inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and no layout params are built for the layout's
        // root element.
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as this layout's root; attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding3 bind(View rootView) {
        int id;
        missingId: {
            // If the text view is missing the recycler is never searched, so the message names
            // recyclerListText even when both are absent.
            id = ViewIds.recyclerListText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ViewIds.recyclerListRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new RecyclerListBinding3((LinearLayout) rootView, textView, recyclerView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
