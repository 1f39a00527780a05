/*
 * Three static methods copy a DelegateAdapter, a RestrictionNavigator and a
 * RestrictionListPresenter into a DeviceScreentimeFragment by direct field assignment, with no
 * null check and no return value. The class is abstract and holds no state of its own.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.RestrictionNavigator;
import app.presenter.RestrictionListPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on DeviceScreentimeFragment; each method writes only its own field.
 */
public abstract class ServiceMembers implements MembersInjector {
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
