/*
 * Builds and binds a layout of a title, a subtitle and two images under a ConstraintLayout root.
 * inflate creates it from StringIds.twoTextTwoImageLayout and passes the root to bind. bind
 * fetches the four children in order and returns a holder of final fields, or throws a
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

public final class TwoTextTwoImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView firstImage;

    public final ImageView secondImage;

    private TwoTextTwoImageBinding(ConstraintLayout rootView,
            TextView titleText, TextView subtitleText,
            ImageView firstImage, ImageView secondImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TwoTextTwoImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent can supply layout parameters; it is
        // attached by hand only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(StringIds.twoTextTwoImageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextTwoImageBinding bind(View rootView) {
        int id;
        // Each step writes its ID to id before searching. If twoTextFirstImage is missing, for
        // example, id stays at that value, twoTextSecondImage is never looked up, and the message
        // names twoTextFirstImage.
        missingId: {
            id = ViewIds.twoTextTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.twoTextSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.twoTextFirstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.twoTextSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // Runs only when all four children exist; the root cast throws ClassCastException
            // unless the layout's top view is a ConstraintLayout.
            return new TwoTextTwoImageBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    firstImage, secondImage);
        }
        // Resolves the failing ID to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
