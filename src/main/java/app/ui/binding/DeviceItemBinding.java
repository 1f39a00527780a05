package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrovex.quasar.ui.widget.DeviceOrbView;

import c5.a_2;
import c5.b_2;
import app.res.StringIds;
import app.res.ViewIds;

/**
 * List item binding for a device: check box, label and orb view.
 */
public final class DeviceItemBinding implements a_2 {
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
     * The root cast happens only after all three lookups succeed.
     */
    public static DeviceItemBinding bind(View view) {
        int id = ViewIds.deviceCheckBox;
        CheckBox checkBox = (CheckBox) b_2.a(view, id);
        if (checkBox != null) {
            id = ViewIds.deviceLabel;
            TextView label = (TextView) b_2.a(view, id);
            if (label != null) {
                id = ViewIds.deviceOrb;
                DeviceOrbView orbView = (DeviceOrbView) b_2.a(view, id);
                if (orbView != null) {
                    return new DeviceItemBinding((ConstraintLayout) view, checkBox, label, orbView);
                }
            }
        }
        // Only the first missing ID is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only if attachToParent is true.
        View view = inflater.inflate(StringIds.deviceItem, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() { return root; }
}
