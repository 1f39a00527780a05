/*
 * Each static method assigns its argument straight to one field of a
 * ScreentimeServiceListFragment: delegateAdapter, navigator or presenter. No argument is checked,
 * calling one method leaves the other two fields untouched, and a repeated call overwrites.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.Navigator2;
import app.presenter.ServiceListPresenter;

import dagger.MembersInjector;

/**
 * Sets the three injected fields of ScreentimeServiceListFragment.
 */
public abstract class ProfileMembers implements MembersInjector {
    public static void injectDelegateAdapter(ScreentimeServiceListFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(ScreentimeServiceListFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ScreentimeServiceListFragment instance, ServiceListPresenter presenter) {
        instance.presenter = presenter;
    }
}
