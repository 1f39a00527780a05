/*
 * Static injection helpers for WifiNetworkSettingsScreen. injectNavigator stores a WifiNavigator
 * and injectViewModel stores a WifiSettingsPresenter by writing the screen's fields directly, with
 * no null check.
 */
package app.screens;

import app.intent.WifiNavigator;
import app.presenter.WifiSettingsPresenter;

import dagger.MembersInjector;

public abstract class ActivityMembers implements MembersInjector {
    public static void injectNavigator(WifiNetworkSettingsScreen instance, WifiNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(WifiNetworkSettingsScreen instance, WifiSettingsPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
