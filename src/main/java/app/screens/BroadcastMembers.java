/*
 * Static setters for UnitBrightnessFragment that store a UnitBrightnessNavigator and a
 * UnitBrightnessSettingsPresenter in the fragment's fields. A repeated call overwrites the field,
 * and null arguments are stored as given.
 */
package app.screens;

import app.intent.UnitBrightnessNavigator;
import app.presenter.UnitBrightnessSettingsPresenter;

import dagger.MembersInjector;

public abstract class BroadcastMembers implements MembersInjector {
    public static void injectNavigator(UnitBrightnessFragment instance, UnitBrightnessNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Writes presenter.
     */
    public static void injectPresenter(UnitBrightnessFragment instance, UnitBrightnessSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
