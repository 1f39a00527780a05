/*
 * Binds the toolbar_panel layout, a ConstraintLayout holding title, detail and footer TextViews,
 * an action Button and a Toolbar. Both inflate overloads end in bind, which looks up the five
 * children in order. It either returns a binding with every field set or throws for the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final Button actionButton;

    public final TextView detailText;

    public final Toolbar toolbar;

    public final TextView footerText;

    private ToolbarPanelBinding(ConstraintLayout rootView, TextView titleText, Button actionButton,
            TextView detailText, Toolbar toolbar, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For use without a parent. Nothing supplies layout params during inflation, and
     * attachToParent false keeps the null parent out of addView.
     */
    public static ToolbarPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.toolbar_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarPanelBinding bind(View rootView) {
        int id;
        // title_text and footer_text are the same ids InputFormBinding looks up. Each search stays
        // below the root it is given, so both layouts can reuse them.
        id = ViewIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.panel_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.panel_detail_text;
                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    id = ViewIds.panel_toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = ViewIds.footer_text;
                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            // The root is cast only after all five children are found. A root that
                            // is not a ConstraintLayout therefore throws ClassCastException rather
                            // than the missing-view error.
                            return new ToolbarPanelBinding((ConstraintLayout) rootView, titleText, actionButton, detailText, toolbar, footerText);
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null, and getResourceName maps the saved id to its
        // resource name. For example, the message names panel_toolbar when the title, button and
        // detail text were found but the toolbar was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
