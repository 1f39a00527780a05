/*
 * Gives typed access to a screen layout whose ConstraintLayout root holds a content FrameLayout
 * and an AppBarLayout with a Toolbar. The inflate methods create the view tree and pass it to
 * bind. bind finds each required child in a fixed order, fails on the first one absent and
 * otherwise returns a holder whose fields are all final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class AppBarScreenBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout contentFrame;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    private AppBarScreenBinding(ConstraintLayout root, FrameLayout contentFrame, AppBarLayout appBar, Toolbar toolbar) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public static AppBarScreenBinding bind(View view) {
        int id = ViewIds.contentFrame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBar != null) {
                id = ViewIds.appBarToolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    // The root cast throws ClassCastException if the inflated root is not a
                    // ConstraintLayout, even though all three children were found.
                    return new AppBarScreenBinding((ConstraintLayout) view, contentFrame, appBar, toolbar);
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing child; a layout
        // with no toolbar reports the appBarToolbar resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent with attachToParent false gives a detached root that gets no layout params
     * from a parent.
     */
    public static AppBarScreenBinding inflateDefault(LayoutInflater inflater) { return inflate(inflater, null, false); }

    public static AppBarScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.appBarScreen, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() { return root; }
}
