/*
 * Binds an already inflated view with a SilentSwitch and a TextView. bind looks up the switch
 * first and the text second, returning a binding only when both exist and otherwise throwing an
 * exception naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.norrovex.quasar.ui.widget.SilentSwitch;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchTextBinding implements ViewBinding {
    public final SilentSwitch switchView;

    public final TextView textView;

    private final View root;

    private SwitchTextBinding(View root, SilentSwitch switchView, TextView textView) {
        this.root = root;
        this.switchView = switchView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SwitchTextBinding bind(View rootView) {
        int id;
        missingId: {
            // If the switch is absent the text view is never searched, so only switchTextSwitch is
            // reported; the root is stored uncast as a plain View.
            id = ViewIds.switchTextSwitch;
            SilentSwitch switchView = (SilentSwitch) ViewBindings.findChildViewById(rootView, id);
            if (switchView != null) {
                id = ViewIds.switchTextText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new SwitchTextBinding(rootView, switchView, textView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
