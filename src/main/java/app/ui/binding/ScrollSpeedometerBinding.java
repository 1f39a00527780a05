/*
 * Binds a ScrollView screen with a Button, an ImageView, an InternetSpeedometerView and a
 * TextView. inflate creates the view tree and passes its root to bind, which searches for the four
 * children by id in a fixed order. The ScrollView field is not searched for; it is the root
 * itself. bind returns a binding only when every child is found and otherwise throws an exception
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrovex.quasar.ui.widget.InternetSpeedometerView;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollSpeedometerBinding implements ViewBinding {
    public final Button button;

    public final ScrollView scrollView;

    public final ImageView imageView;

    public final InternetSpeedometerView speedometerView;

    public final TextView textView;

    private final ScrollView root;

    private ScrollSpeedometerBinding(ScrollView root, Button button, ScrollView scrollView, ImageView imageView,
            InternetSpeedometerView speedometerView, TextView textView) {
        this.root = root;
        this.button = button;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.speedometerView = speedometerView;
        this.textView = textView;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ScrollSpeedometerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.scrollSpeedometer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollSpeedometerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.scrollSpeedometerButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // The scroll view is the root itself, so root and scrollView end up as the same
                // object. The cast runs only after the button is found, and a root that is not a
                // ScrollView throws ClassCastException rather than the missing-id error.
                ScrollView scrollView = (ScrollView) rootView;
                id = ViewIds.scrollSpeedometerImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.scrollSpeedometerView;
                    InternetSpeedometerView speedometerView = (InternetSpeedometerView) ViewBindings.findChildViewById(rootView, id);
                    if (speedometerView != null) {
                        id = ViewIds.scrollSpeedometerText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            return new ScrollSpeedometerBinding(scrollView, button, scrollView, imageView, speedometerView, textView);
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the id of the lookup that returned null, which may be the button, image,
        // speedometer or text id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
