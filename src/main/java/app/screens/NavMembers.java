/*
 * Writes a SingleDepProductG into the navigator field and an AboutPresenter into the presenter
 * field of an AppInfoSettingsFragment. Each is one unchecked assignment, and a later call
 * overwrites an earlier one.
 */
package app.screens;

import app.intent.SingleDepProductG;
import app.presenter.AboutPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on AppInfoSettingsFragment.
 */
public abstract class NavMembers implements MembersInjector {
    public static void injectNavigator(AppInfoSettingsFragment instance, SingleDepProductG navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(AppInfoSettingsFragment instance, AboutPresenter presenter) {
        instance.presenter = presenter;
    }
}
