package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.ScreentimeDeviceNavigator;
import app.presenter.ScreentimeDevicesPresenter;

import dagger.MembersInjector;

/**
 * Sets the injected fields of ScreentimeDeviceListFragment (the rule editor's device picker).
 */
public abstract class ScreentimeDeviceListFragmentMembers implements MembersInjector {
    public static void injectDelegateAdapter(ScreentimeDeviceListFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(ScreentimeDeviceListFragment instance, ScreentimeDeviceNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ScreentimeDeviceListFragment instance, ScreentimeDevicesPresenter presenter) {
        instance.presenter = presenter;
    }
}
