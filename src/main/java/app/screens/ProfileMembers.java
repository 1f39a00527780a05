package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.Navigator2;
import app.presenter.ServiceListPresenter;

import dagger.MembersInjector;

/**
 * Sets the three injected fields of ProfileScreen.
 */
public abstract class ProfileMembers implements MembersInjector {
    public static void injectDelegateAdapter(ProfileScreen instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(ProfileScreen instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }

    /**
     * Only stores the ServiceListPresenter without starting it.
     */
    public static void injectPresenter(ProfileScreen instance, ServiceListPresenter presenter) {
        instance.presenter = presenter;
    }
}
