package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.SupportNavigator;
import app.presenter.SupportPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on UpdateDhcp; each method writes only its own field.
 */
public abstract class WorkerMembers implements MembersInjector {
    public static void injectDelegateAdapter(UpdateDhcp instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(UpdateDhcp instance, SupportNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Only stores the presenter without starting it.
     */
    public static void injectPresenter(UpdateDhcp instance, SupportPresenter presenter) {
        instance.presenter = presenter;
    }
}
