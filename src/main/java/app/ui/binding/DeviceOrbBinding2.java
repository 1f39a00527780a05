/*
 * Binds a ConstraintLayout root holding a DeviceOrbView and two TextViews. The root comes either
 * from an existing view passed to bind, or from inflate, which inflates the StringIds.deviceOrb
 * layout and then calls bind. The lookup ids match DeviceOrbSummaryBinding; only the inflated
 * layout differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrovex.quasar.ui.widget.DeviceOrbView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：DeviceOrbView + 两个 TextView。
 *
 * <p>与 {@link DeviceOrbSummaryBinding} 使用相同的视图 id，只是对应的布局不同。
 */
public final class DeviceOrbBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final DeviceOrbView orbView;

    public final TextView nameText;
    public final TextView detailText;

    private DeviceOrbBinding2(
            ConstraintLayout root,
            DeviceOrbView orbView,
            TextView nameText,
            TextView detailText
    ) {
        this.root = root;
        this.orbView = orbView;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    /**
     * Looks up the orb, name and detail views in that order, stopping at the first null so that id
     * names the missing view. The root is cast to ConstraintLayout only after all three are found,
     * so a root of another type fails with ClassCastException at that point.
     */
    public static DeviceOrbBinding2 bind(View rootView) {
        int id = ViewIds.deviceOrb;
        DeviceOrbView orbView = (DeviceOrbView) ViewBindings.findChildViewById(rootView, id);
        if (orbView != null) {
            id = ViewIds.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = ViewIds.detailText;
                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    return new DeviceOrbBinding2(
                            (ConstraintLayout) rootView,
                            orbView,
                            nameText,
                            detailText
                    );
                }
            }
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static DeviceOrbBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so that parent only supplies layout params. Attaching
        // is done separately and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(StringIds.deviceOrb, parent, false);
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
