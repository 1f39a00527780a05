/*
 * Three static setters hand a DelegateAdapter, a SupportNavigator and a SupportPresenter to a
 * ContactSupportFragment by direct field assignment. None checks for null, the order of calls does
 * not matter, and a repeated call replaces the earlier value.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.SupportNavigator;
import app.presenter.SupportPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on ContactSupportFragment; each method writes only its own field.
 */
public abstract class WorkerMembers implements MembersInjector {
    public static void injectDelegateAdapter(ContactSupportFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(ContactSupportFragment instance, SupportNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ContactSupportFragment instance, SupportPresenter presenter) {
        instance.presenter = presenter;
    }
}
