/*
 * Builds and binds a row of a title text, an icon image and a value text under a ConstraintLayout
 * root. inflate creates it from StringIds.textImageTextLayout and hands the root to bind. bind
 * fetches the three children in that order and returns a holder of final fields, or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView valueText;

    private TextImageTextBinding(ConstraintLayout rootView, TextView titleText,
            ImageView iconImage, TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextImageTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent can supply layout parameters; it is added
        // by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(StringIds.textImageTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextImageTextBinding bind(View rootView) {
        int id;
        missingId: {
            // ViewBindings.titleText is not used here; ViewIds.titleText is also the first lookup
            // in ThreeTextBinding, so one ID serves both layouts.
            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.textImageIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.textImageValue;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Runs only when all three children were found; the cast requires a ConstraintLayout
            // root.
            return new TextImageTextBinding((ConstraintLayout) rootView, titleText, iconImage,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
