/*
 * Binds a ConstraintLayout root holding a DeviceOrbView and name and detail TextViews. The root
 * comes either from an existing view passed to bind, or from inflate, which inflates the
 * StringIds.deviceOrbSummary layout and then calls bind. It uses the same lookup ids as
 * DeviceOrbBinding2, so either bind works on any root that contains those three views.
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
 * <p>与 {@link DeviceOrbBinding2} 使用相同的视图 id，只是对应的布局不同。
 */
public final class DeviceOrbSummaryBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final DeviceOrbView orbView;

    public final TextView nameText;
    public final TextView detailText;

    private DeviceOrbSummaryBinding(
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
     * Stops at the first lookup that returns null. Because id is updated before each lookup, the
     * exception names exactly that view. The ConstraintLayout cast is applied last.
     */
    public static DeviceOrbSummaryBinding bind(View rootView) {
        int id = ViewIds.deviceOrb;
        DeviceOrbView orbView = (DeviceOrbView) ViewBindings.findChildViewById(rootView, id);
        if (orbView != null) {
            id = ViewIds.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = ViewIds.detailText;
                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    return new DeviceOrbSummaryBinding(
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

    public static DeviceOrbSummaryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching, while a non-null parent still lets it
        // build the root's layout params. Calling with attachToParent true and a null parent fails
        // at addView.
        View root = inflater.inflate(StringIds.deviceOrbSummary, parent, false);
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
