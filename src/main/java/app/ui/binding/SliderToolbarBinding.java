/*
 * Binds a LinearLayout screen with two Slider children and a Toolbar into public final fields.
 * inflate creates the view tree and hands its root to bind. bind searches for the first slider,
 * the second slider and the toolbar in that order. It returns a binding only when all three are
 * found, otherwise it throws an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.slider.Slider;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliderToolbarBinding implements ViewBinding {
    public final Slider firstSlider;

    public final Slider secondSlider;

    public final Toolbar toolbar;

    private final LinearLayout root;

    private SliderToolbarBinding(LinearLayout root, Slider firstSlider, Slider secondSlider, Toolbar toolbar) {
        this.root = root;
        this.firstSlider = firstSlider;
        this.secondSlider = secondSlider;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SliderToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root; when attachToParent is true
        // it is added by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.sliderToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SliderToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            // The sliders are told apart only by id, so firstSlider and secondSlider always match
            // these two ids; a failed lookup stops the chain and reports that id.
            id = ViewIds.sliderToolbarFirstSlider;
            Slider firstSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
            if (firstSlider != null) {
                id = ViewIds.sliderToolbarSecondSlider;
                Slider secondSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                if (secondSlider != null) {
                    id = ViewIds.sliderToolbarToolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new SliderToolbarBinding((LinearLayout) rootView, firstSlider, secondSlider, toolbar);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
