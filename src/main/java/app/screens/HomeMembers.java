/*
 * Static setters for LanSettingsFragment. The LanNavigator goes into the field navigator20 and the
 * LanDhcpPresenter into presenter21, and these names must stay in step with the fragment.
 */
package app.screens;

import app.intent.LanNavigator;
import app.presenter.LanDhcpPresenter;

import dagger.MembersInjector;

public abstract class HomeMembers implements MembersInjector {
    public static void injectNavigator(LanSettingsFragment instance, LanNavigator navigator) {
        instance.navigator20 = navigator;
    }

    public static void injectPresenter(LanSettingsFragment instance, LanDhcpPresenter presenter) {
        instance.presenter21 = presenter;
    }
}
