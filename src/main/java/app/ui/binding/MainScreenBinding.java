/*
 * Binds the main_screen layout, which holds a BottomNavbar, a FrameLayout content area and a
 * CoordinatorLayout under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * the three children in order and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrovex.quasar.ui.widget.BottomNavbar;

public final class MainScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BottomNavbar bottomNavbar;

    public final FrameLayout contentFrame;

    public final CoordinatorLayout coordinatorLayout;

    private MainScreenBinding(ConstraintLayout rootView, BottomNavbar bottomNavbar,
            FrameLayout contentFrame, CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.bottomNavbar = bottomNavbar;
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a tree with no parent. With a null parent the inflater has no layout params to
     * derive, and attachToParent false keeps addView from running on null.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true, and the root is then added
        // by hand. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(LayoutIds.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainScreenBinding bind(View rootView) {
        int id;
        id = ViewIds.bottom_navbar;
        BottomNavbar bottomNavbar = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavbar != null) {
            id = ViewIds.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame != null) {
                id = ViewIds.coordinator_layout;
                CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                if (coordinatorLayout != null) {
                    // All three children must exist before the root is cast. A missing
                    // bottom_navbar is therefore reported by id even if the root is not a
                    // ConstraintLayout.
                    return new MainScreenBinding((ConstraintLayout) rootView, bottomNavbar, contentFrame, coordinatorLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
