/*
 * Binds an already inflated row view holding an ImageView, a FrameLayout, three TextViews and a
 * SilentSwitch into public final fields. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. bind searches for the six children by id in a fixed order
 * and builds the binding only when all are present. Otherwise it throws an exception naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrovex.quasar.ui.widget.SilentSwitch;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    public final ImageView imageView;

    public final FrameLayout frameLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView captionView;

    public final SilentSwitch switchView;

    private final View root;

    private SwitchRowBinding(View root, ImageView imageView, FrameLayout frameLayout, TextView titleView,
            TextView subtitleView, TextView captionView, SilentSwitch switchView) {
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.switchView = switchView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SwitchRowBinding bind(View rootView) {
        int id;
        missingId: {
            // Order is image, frame, title, subtitle, caption, switch; for example, with caption
            // and switch both missing, the message names switchRowCaption because the switch is
            // never searched.
            id = ViewIds.switchRowImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.switchRowFrame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = ViewIds.switchRowTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ViewIds.switchRowSubtitle;
                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = ViewIds.switchRowCaption;
                            TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (captionView != null) {
                                id = ViewIds.switchRowSwitch;
                                SilentSwitch switchView = (SilentSwitch) ViewBindings.findChildViewById(rootView, id);
                                if (switchView != null) {
                                    // The root is stored as a plain View with no cast, so the
                                    // row's root element may be of any type.
                                    return new SwitchRowBinding(rootView, imageView, frameLayout, titleView, subtitleView, captionView, switchView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
