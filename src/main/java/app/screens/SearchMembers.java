/*
 * Three static setters fill a ScreentimeDeviceListFragment's delegateAdapter, navigator and
 * presenter fields from a DelegateAdapter, a ScreentimeDeviceNavigator and a
 * ScreentimeDevicesPresenter. Each is one unchecked, direct assignment and runs independently of
 * the others.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.ScreentimeDeviceNavigator;
import app.presenter.ScreentimeDevicesPresenter;

import dagger.MembersInjector;

public abstract class SearchMembers implements MembersInjector {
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
