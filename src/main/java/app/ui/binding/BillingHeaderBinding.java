/*
 * Builds and binds the billing header, whose root must be a LinearLayout. inflate creates the view
 * tree from StringIds.billingHeaderLayout, attaches it to the parent if asked, and passes the root
 * to bind. bind looks up eight required children by ID and returns a holder that exposes them as
 * public final fields. Because both entry points end in bind, the same lookup rules apply whether
 * the view was inflated here or somewhere else. If a child is absent, bind throws a
 * NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;

import com.norrovex.quasar.ui.widget.BillingChargeView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BillingHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View headerView;

    public final BillingChargeView firstChargeView;

    public final BillingChargeView secondChargeView;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final Toolbar toolbar;

    public final Barrier barrier;

    public final View dividerView;

    /**
     * The constructor is private, so instances come only from bind, and bind calls it only after
     * every child lookup has returned non-null.
     */
    private BillingHeaderBinding(LinearLayout rootView, View headerView,
            BillingChargeView firstChargeView,
            BillingChargeView secondChargeView, TextView firstLabel,
            TextView secondLabel, Toolbar toolbar, Barrier barrier,
            View dividerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.firstChargeView = firstChargeView;
        this.secondChargeView = secondChargeView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.toolbar = toolbar;
        this.barrier = barrier;
        this.dividerView = dividerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BillingHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false so the parent can still supply layout
        // parameters for the root; it is then added by hand. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(StringIds.billingHeaderLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BillingHeaderBinding bind(View rootView) {
        int id;
        // The labeled block is the single failure exit. Each step stores its ID in id before the
        // search, and any null result breaks out with that ID still set. Lookups run in the order
        // written, so only the first absent view is reported. For example, if billingFirstLabel
        // and billingDivider are both missing, the message names billingFirstLabel and the later
        // lookups never run.
        missingId: {
            id = ViewIds.billingHeaderView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = ViewIds.billingFirstCharge;
            // This cast throws ClassCastException if a view with this ID exists but is not a
            // BillingChargeView; only a missing view is turned into the NullPointerException
            // below.
            BillingChargeView firstChargeView = (BillingChargeView) ViewBindings.findChildViewById(rootView, id);
            if (firstChargeView == null) {
                break missingId;
            }

            id = ViewIds.billingSecondCharge;
            BillingChargeView secondChargeView = (BillingChargeView) ViewBindings.findChildViewById(rootView, id);
            if (secondChargeView == null) {
                break missingId;
            }

            id = ViewIds.billingFirstLabel;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIds.billingSecondLabel;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ViewIds.billingToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.billingBarrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.billingDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout's root
            // to be a LinearLayout.
            return new BillingHeaderBinding((LinearLayout) rootView, headerView, firstChargeView,
                    secondChargeView, firstLabel, secondLabel, toolbar, barrier, dividerView);
        }
        // Turns the numeric ID into its resource name, so the message shows a readable name
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
