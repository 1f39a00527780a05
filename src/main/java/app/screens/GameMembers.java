/*
 * Static setters for WirelessSettingsFragment. A WirelessNavigator goes into navigator and a
 * WirelessSettingsPresenter goes into viewModel, each by direct assignment with no null check.
 */
package app.screens;

import app.intent.WirelessNavigator;
import app.presenter.WirelessSettingsPresenter;

import dagger.MembersInjector;

public abstract class GameMembers implements MembersInjector {
    public static void injectNavigator(WirelessSettingsFragment instance, WirelessNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(WirelessSettingsFragment instance, WirelessSettingsPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
