package app.screens;

import app.intent.Navigator6;
import app.presenter.EditProfilePresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on RetailAccountSettingsFragment under numbered names.
 */
public abstract class PairMembers implements MembersInjector {
    public static void injectNavigator(RetailAccountSettingsFragment instance, Navigator6 navigator) {
        instance.navigator6 = navigator;
    }

    /**
     * The EditProfilePresenter is stored in presenter7.
     */
    public static void injectPresenter(RetailAccountSettingsFragment instance, EditProfilePresenter presenter) {
        instance.presenter7 = presenter;
    }
}
