package app.screens;

import app.intent.RetailAccountSettingsNavigator;
import app.presenter.EditProfilePresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on RetailAccountSettingsFragment. It sits in the screen's package because
 * the fields are protected.
 */
public abstract class PairMembers implements MembersInjector {
    public static void injectNavigator(RetailAccountSettingsFragment instance, RetailAccountSettingsNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(RetailAccountSettingsFragment instance, EditProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
