/*
 * Binds a ConstraintLayout screen holding two LinearLayouts, a Button, a TextView, an ImageView
 * and a Toolbar into public final fields. inflate creates the view tree and hands its root to
 * bind. bind searches for each child by id in a fixed order and returns a binding only when all
 * six are found. Otherwise it throws an exception naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintToolbarBinding implements ViewBinding {
    public final LinearLayout layout;

    public final Button button;

    public final TextView textView;

    public final ImageView imageView;

    public final Toolbar toolbar;

    public final LinearLayout secondLayout;

    private final ConstraintLayout root;

    private ConstraintToolbarBinding(ConstraintLayout root, LinearLayout layout, Button button, TextView textView,
            ImageView imageView, LinearLayout secondLayout, Toolbar toolbar) {
        this.root = root;
        this.layout = layout;
        this.button = button;
        this.textView = textView;
        this.imageView = imageView;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent; when
        // attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.constraintToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run layout, button, text, image, second layout, then toolbar; id is updated
            // before each search, so the exception below reports exactly the first one that
            // returned null.
            id = ViewIds.constraintToolbarLayout;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout != null) {
                id = ViewIds.constraintToolbarButton;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = ViewIds.constraintToolbarText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = ViewIds.constraintToolbarImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = ViewIds.constraintToolbarSecondLayout;
                            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (secondLayout != null) {
                                id = ViewIds.constraintToolbarToolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The root itself is cast instead of searched; a root of
                                    // another type throws ClassCastException here instead of the
                                    // missing-id error.
                                    return new ConstraintToolbarBinding((ConstraintLayout) rootView, layout, button, textView, imageView, secondLayout, toolbar);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
