/*
 * Binds a ConstraintLayout root containing an AppBarLayout, a Toolbar and a RecyclerView. The root
 * comes either from a given view passed to bind, or from inflating StringIds.recyclerAppBar and
 * then binding. bind finds the three children by id, stops at the first missing one, and only then
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：AppBarLayout + Toolbar + RecyclerView。
 *
 * @see FabRecyclerBinding FAB 列表绑定
 * @see RecyclerToolbarBinding 无 AppBar 的简化版
 */
public final class RecyclerAppBarBinding implements ViewBinding {
    private final ConstraintLayout root;

    /** 顶部 AppBarLayout。 */
    public final AppBarLayout appBar;

    /** 滚动内容区域的 RecyclerView。 */
    public final RecyclerView recyclerView;

    /** Toolbar。 */
    public final Toolbar toolbar;

    private RecyclerAppBarBinding(
            ConstraintLayout root,
            AppBarLayout appBar,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.root = root;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in the order app bar, recycler, toolbar. If the app bar exists but the recycler
     * does not, id stays at ViewIds.appBarRecycler and the toolbar lookup is skipped.
     */
    public static RecyclerAppBarBinding bind(View rootView) {
        int id = ViewIds.recyclerAppBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewIds.appBarRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.appBarToolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new RecyclerAppBarBinding(
                            (ConstraintLayout) rootView,
                            appBar,
                            recyclerView,
                            toolbar
                    );
                }
            }
        }
        // Reached only through a failed lookup; the message carries the resource name of that id.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static RecyclerAppBarBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // False here means the inflater returns the layout root rather than parent. The optional
        // addView then attaches it, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(StringIds.recyclerAppBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
