/*
 * Static setters for InternetSettingsFragment. A Navigator goes into the field navigator10 and an
 * InternetSettingsPresenter into presenter11, each by plain assignment without checks.
 */
package app.screens;

import app.intent.Navigator;
import app.presenter.InternetSettingsPresenter;

import dagger.MembersInjector;

public abstract class MenuMembers implements MembersInjector {
    public static void injectNavigator(InternetSettingsFragment instance, Navigator navigator) {
        instance.navigator10 = navigator;
    }

    public static void injectPresenter(InternetSettingsFragment instance, InternetSettingsPresenter presenter) {
        instance.presenter11 = presenter;
    }
}
