package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.RestrictionNavigator;
import app.presenter.RestrictionListPresenter;

import dagger.MembersInjector;

/**
 * Sets the injected fields of DeviceScreentimeFragment (one device's screen-time rules).
 */
public abstract class DeviceScreentimeFragmentMembers implements MembersInjector {
    public static void injectDelegateAdapter(DeviceScreentimeFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(DeviceScreentimeFragment instance, RestrictionNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(DeviceScreentimeFragment instance, RestrictionListPresenter presenter) {
        instance.presenter = presenter;
    }
}
