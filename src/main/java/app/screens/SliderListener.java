/*
 * Bridges a Material slider change callback to a static UnitBrightnessFragment helper. It passes
 * the fragment captured at construction, together with the slider, the value and the fromUser
 * flag, unchanged.
 */
package app.screens;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class SliderListener implements BaseOnChangeListener {
    public final UnitBrightnessFragment owner;

    public SliderListener(UnitBrightnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // The raw Object is cast to Slider, so a non-Slider argument throws ClassCastException
        // here.
        handleValueChange((Slider) slider, value, fromUser);
    }

    public final void handleValueChange(Slider slider, float value, boolean fromUser) {
        UnitBrightnessFragment.onViewCreated$lambda9$lambda6$lambda4(this.owner, slider, value, fromUser);
    }
}
