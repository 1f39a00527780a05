/*
 * Stores a UnitDisplaySettingsNavigator and a UnitDisplaySettingsPresenter in a
 * UnitDisplaySettingsFragment's navigator and presenter fields. Neither method checks for null,
 * and each call replaces any earlier value.
 */
package app.screens;

import app.intent.UnitDisplaySettingsNavigator;
import app.presenter.UnitDisplaySettingsPresenter;

import dagger.MembersInjector;

public abstract class PagerMembers implements MembersInjector {
    public static void injectNavigator(UnitDisplaySettingsFragment instance, UnitDisplaySettingsNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Sets the fragment's presenter.
     */
    public static void injectPresenter(UnitDisplaySettingsFragment instance, UnitDisplaySettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
