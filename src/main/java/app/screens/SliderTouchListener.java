/*
 * Forwards each slider value change, together with the fragment captured at construction, to
 * UnitBrightnessFragment's lambda5 helper. Apart from that target, it behaves like SliderListener.
 */
package app.screens;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class SliderTouchListener implements BaseOnChangeListener {
    public final UnitBrightnessFragment owner;

    public SliderTouchListener(UnitBrightnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // The cast throws ClassCastException for any argument that is not a Slider; the value and
        // fromUser are passed on unchanged.
        handleValueChange((Slider) slider, value, fromUser);
    }

    public final void handleValueChange(Slider slider, float value, boolean fromUser) {
        UnitBrightnessFragment.onViewCreated$lambda9$lambda6$lambda5(this.owner, slider, value, fromUser);
    }
}
