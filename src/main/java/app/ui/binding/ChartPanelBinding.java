/*
 * Gives typed access to the root and seven TextViews of the device_details_chart_panel layout,
 * each found once by id. inflate inflates the layout without attaching it, adds the view to parent
 * itself when asked, then passes it to bind. bind either returns a complete binding or throws, and
 * the private constructor leaves bind and inflate as the only ways to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Binding of the device details usage panel: current and total usage, online state and connection, each value with its units.
 */
public final class ChartPanelBinding implements ViewBinding {
    /**
     * This is the view passed to bind and returned by getRoot; every field is found among its
     * descendants.
     */
    private final View root;
    public final TextView codeText;
    public final TextView unitsCurrentUsageTextView;
    public final TextView totalUsageTextView;
    public final TextView unitsTotalUsageTextView;
    public final TextView onlineStateTextView;
    public final TextView nameText;
    public final TextView unitsConnectionTextView;

    private ChartPanelBinding(View root, TextView codeText, TextView unitsCurrentUsageTextView, TextView totalUsageTextView, TextView unitsTotalUsageTextView, TextView onlineStateTextView, TextView nameText, TextView unitsConnectionTextView) {
        this.root = root;
        this.codeText = codeText;
        this.unitsCurrentUsageTextView = unitsCurrentUsageTextView;
        this.totalUsageTextView = totalUsageTextView;
        this.unitsTotalUsageTextView = unitsTotalUsageTextView;
        this.onlineStateTextView = onlineStateTextView;
        this.nameText = nameText;
        this.unitsConnectionTextView = unitsConnectionTextView;
    }

    /**
     * Looks the text views up in order; the first one missing throws with its id name.
     */
    public static ChartPanelBinding bind(View view) {
        // id is updated before each lookup, so a null result falls through to the throw with that
        // id still set. If nameText is missing, for example, the message names nameText even
        // though five views were already found.
        int id = R.id.codeText;
        TextView codeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (codeText != null) {
            id = R.id.unitsCurrentUsageTextView;
            TextView unitsCurrentUsageTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (unitsCurrentUsageTextView != null) {
                id = R.id.totalUsageTextView;
                TextView totalUsageTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (totalUsageTextView != null) {
                    id = R.id.unitsTotalUsageTextView;
                    TextView unitsTotalUsageTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (unitsTotalUsageTextView != null) {
                        id = R.id.onlineStateTextView;
                        TextView onlineStateTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (onlineStateTextView != null) {
                            id = R.id.nameText;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (nameText != null) {
                                id = R.id.unitsConnectionTextView;
                                TextView unitsConnectionTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (unitsConnectionTextView != null) {
                                    return new ChartPanelBinding(view, codeText, unitsCurrentUsageTextView, totalUsageTextView, unitsTotalUsageTextView, onlineStateTextView, nameText, unitsConnectionTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id.
        String missingId = view.getResources().getResourceName(id);
        // Failing here means a layout that lacks any of these views breaks at bind time, never at
        // a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChartPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for its layout params but not attached. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View view = inflater.inflate(R.layout.device_details_chart_panel, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public View getRoot() { return root; }
}
