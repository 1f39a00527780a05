package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.HostNavigator;
import app.presenter.DhcpAssignmentPresenter;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

/**
 * Sets the four injected fields of HostScreen; each field is set only when its own method runs.
 */
public abstract class HostMembers implements MembersInjector {
    public static void injectDelegateAdapter(HostScreen instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(HostScreen instance, HostNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(HostScreen instance, DhcpAssignmentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The toolbar holder is stored as given, with no null check.
     */
    public static void injectToolbarHolder(HostScreen instance, ToolbarHolder toolbarHolder) {
        instance.toolbarHolder = toolbarHolder;
    }
}
