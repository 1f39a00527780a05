package app.screens;

import app.intent.PagerNavigator;
import app.presenter.UnitDisplaySettingsPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on UnitDisplaySettingsFragment under numbered names.
 */
public abstract class PagerMembers implements MembersInjector {
    public static void injectNavigator(UnitDisplaySettingsFragment instance, PagerNavigator navigator) {
        instance.navigator11 = navigator;
    }

    /**
     * The presenter is stored in presenter12.
     */
    public static void injectPresenter(UnitDisplaySettingsFragment instance, UnitDisplaySettingsPresenter presenter) {
        instance.presenter12 = presenter;
    }
}
