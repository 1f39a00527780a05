/*
 * Binds a ConstraintLayout screen with twelve required children, including a Barrier, a Group, a
 * Button, an ImageView and eight TextViews, into public final fields. The inflate overloads build
 * the layout and delegate to bind. bind checks each child in a fixed order and builds the binding
 * only when all twelve are present. Otherwise it throws an exception carrying the resource name of
 * the first absent id. Callers must keep the layout file and the id list in bind in step, since a
 * missing view is caught only at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintGroupBinding implements ViewBinding {
    public final Barrier barrier;

    public final Group group;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView labelView;

    public final TextView valueView;

    public final TextView statusView;

    public final TextView hintView;

    public final TextView footerView;

    private final ConstraintLayout root;

    /**
     * Private, so bind is the only way to create an instance; the argument order is root first,
     * then the children in the same order bind looks them up.
     */
    private ConstraintGroupBinding(ConstraintLayout root, Barrier barrier, Group group, TextView titleView,
            TextView subtitleView, TextView detailView, Button actionButton, ImageView iconView,
            TextView labelView, TextView valueView, TextView statusView, TextView hintView, TextView footerView) {
        this.root = root;
        this.barrier = barrier;
        this.group = group;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.statusView = statusView;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintGroupBinding inflate(LayoutInflater inflater) {
        // Overload with no parent: nothing is attached, and because LayoutInflater gets a null
        // root it builds no layout params for the layout's root element.
        return inflate(inflater, null, false);
    }

    public static ConstraintGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's root instead of parent;
        // attaching happens separately below, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.constraintGroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintGroupBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null and
        // control drops out of the nested ifs, id names the view that was missing.
        int id;
        missingId: {
            // The children are searched from barrier down to footer, and the chain stops at the
            // first null. For example, if both title and hint are absent, the message names the
            // title id, because hint is never searched.
            id = ViewIds.constraintGroupBarrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = ViewIds.constraintGroupGroup;
                Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                if (group != null) {
                    id = ViewIds.constraintGroupTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ViewIds.constraintGroupSubtitle;
                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = ViewIds.constraintGroupDetail;
                            TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailView != null) {
                                id = ViewIds.constraintGroupAction;
                                Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (actionButton != null) {
                                    id = ViewIds.constraintGroupIcon;
                                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconView != null) {
                                        id = ViewIds.constraintGroupLabel;
                                        TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (labelView != null) {
                                            id = ViewIds.constraintGroupValue;
                                            TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (valueView != null) {
                                                id = ViewIds.constraintGroupStatus;
                                                TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (statusView != null) {
                                                    id = ViewIds.constraintGroupHint;
                                                    TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (hintView != null) {
                                                        id = ViewIds.constraintGroupFooter;
                                                        TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (footerView != null) {
                                                            // The root is cast, not looked up; a root that is
                                                            // not a ConstraintLayout throws ClassCastException
                                                            // here, after all twelve children were found.
                                                            return new ConstraintGroupBinding((ConstraintLayout) rootView, barrier, group, titleView, subtitleView, detailView, actionButton, iconView, labelView, valueView, statusView, hintView, footerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, since a full chain of successes returns
            // above; the break leads to the error path.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message; the
        // String may share the label's name because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
