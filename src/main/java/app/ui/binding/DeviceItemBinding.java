/*
 * Gives typed access to a list item with a CheckBox, a label and a DeviceOrbView under a
 * ConstraintLayout root. inflate creates the item and passes it to bind, which finds the three
 * children in order and throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrovex.quasar.ui.widget.DeviceOrbView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class DeviceItemBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CheckBox checkBox;
    public final TextView label;
    public final DeviceOrbView orbView;

    private DeviceItemBinding(ConstraintLayout root, CheckBox checkBox, TextView label, DeviceOrbView orbView) {
        this.root = root;
        this.checkBox = checkBox;
        this.label = label;
        this.orbView = orbView;
    }

    /**
     * Lookups run checkbox, label, orb; a layout lacking only the orb reaches the throw with id
     * equal to the deviceOrb id.
     */
    public static DeviceItemBinding bind(View view) {
        int id = ViewIds.deviceCheckBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = ViewIds.deviceLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                id = ViewIds.deviceOrb;
                DeviceOrbView orbView = (DeviceOrbView) ViewBindings.findChildViewById(view, id);
                if (orbView != null) {
                    // The root cast fails with ClassCastException for a non-ConstraintLayout root.
                    return new DeviceItemBinding((ConstraintLayout) view, checkBox, label, orbView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params; attachToParent true with a
        // null parent makes addView throw NullPointerException.
        View view = inflater.inflate(StringIds.deviceItem, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() { return root; }
}
