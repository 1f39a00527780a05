package app.screens;

import app.intent.AdvancedSettingsNavigator;
import app.presenter.AdvancedSettingsViewModel;

import dagger.MembersInjector;

/**
 * Sets injected fields on AdvancedSettingsFragment under numbered names.
 */
public abstract class BaseMembers implements MembersInjector {
    public static void injectNavigator(AdvancedSettingsFragment instance, AdvancedSettingsNavigator navigator) {
        instance.navigator7 = navigator;
    }

    /**
     * The AdvancedSettingsViewModel is stored in presenter8.
     */
    public static void injectPresenter(AdvancedSettingsFragment instance, AdvancedSettingsViewModel presenter) {
        instance.presenter8 = presenter;
    }
}
