/*
 * Two static setters assign a navigator and a view model directly to an AdvancedSettingsFragment.
 * Neither checks its argument, and calling a setter twice overwrites the earlier value.
 */
package app.screens;

import app.intent.AdvancedSettingsNavigator;
import app.presenter.AdvancedSettingsViewModel;

import dagger.MembersInjector;

/**
 * Sets injected fields on AdvancedSettingsFragment.
 */
public abstract class BaseMembers implements MembersInjector {
    public static void injectNavigator(AdvancedSettingsFragment instance, AdvancedSettingsNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The AdvancedSettingsViewModel is stored in presenter.
     */
    public static void injectPresenter(AdvancedSettingsFragment instance, AdvancedSettingsViewModel presenter) {
        instance.presenter = presenter;
    }
}
