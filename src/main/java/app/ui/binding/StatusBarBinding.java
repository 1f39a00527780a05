/*
 * Gives typed access to the root and five TextViews of the device_details_status_bar layout.
 * inflate inflates the layout without attaching it, adds the view to parent when asked, and passes
 * it to bind. bind returns a binding only when all five views are found and throws otherwise.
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
 * Binding of the device details status rows: connection, host name, manufacturer, IP and MAC address.
 */
public final class StatusBarBinding implements ViewBinding {
    /**
     * This is the view given to bind and returned by getRoot.
     */
    private final View root;
    public final TextView connectionExtendedTextView;
    public final TextView hostNameTextView;
    public final TextView manufacturerTextView;
    public final TextView ipAddressTextView;
    public final TextView macAddressTextView;

    private StatusBarBinding(View root, TextView connectionExtendedTextView, TextView hostNameTextView, TextView manufacturerTextView, TextView ipAddressTextView, TextView macAddressTextView) {
        this.root = root;
        this.connectionExtendedTextView = connectionExtendedTextView;
        this.hostNameTextView = hostNameTextView;
        this.manufacturerTextView = manufacturerTextView;
        this.ipAddressTextView = ipAddressTextView;
        this.macAddressTextView = macAddressTextView;
    }

    /**
     * Looks the text views up in order; the first one missing throws with its id name.
     */
    public static StatusBarBinding bind(View view) {
        // Each lookup first stores its id, so on a null result the throw below reports that view.
        // A missing ipAddressTextView, for example, is named even though the three views before it
        // were found.
        int id = R.id.connectionExtendedTextView;
        TextView connectionExtendedTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (connectionExtendedTextView != null) {
            id = R.id.hostNameTextView;
            TextView hostNameTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (hostNameTextView != null) {
                id = R.id.manufacturerTextView;
                TextView manufacturerTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (manufacturerTextView != null) {
                    id = R.id.ipAddressTextView;
                    TextView ipAddressTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (ipAddressTextView != null) {
                        id = R.id.macAddressTextView;
                        TextView macAddressTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (macAddressTextView != null) {
                            return new StatusBarBinding(view, connectionExtendedTextView, hostNameTextView, manufacturerTextView, ipAddressTextView, macAddressTextView);
                        }
                    }
                }
            }
        }
        // The id is resolved to its package:type/entry name, so the message shows which view the
        // layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StatusBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for its layout params but not attached. With
        // attachToParent true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.device_details_status_bar, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public View getRoot() { return root; }
}
