package app.screens;

import app.intent.Navigator5;
import app.presenter.UnitBrightnessSettingsPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on UnitBrightnessFragment under numbered names.
 */
public abstract class BroadcastMembers implements MembersInjector {
    public static void injectNavigator(UnitBrightnessFragment instance, Navigator5 navigator) {
        instance.navigator2 = navigator;
    }

    /**
     * Writes presenter4; the field names differ from the method names.
     */
    public static void injectPresenter(UnitBrightnessFragment instance, UnitBrightnessSettingsPresenter presenter) {
        instance.presenter4 = presenter;
    }
}
