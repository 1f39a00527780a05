package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.ViewNavigator;
import app.presenter.DhcpDeviceListPresenter;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

/**
 * Sets the four injected fields of DhcpListView; each field is set only when its own method runs.
 */
public abstract class ViewMembers implements MembersInjector {
    public static void injectDelegateAdapter(DhcpListView instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(DhcpListView instance, ViewNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(DhcpListView instance, DhcpDeviceListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The toolbar holder is stored as given, with no null check.
     */
    public static void injectToolbarHolder(DhcpListView instance, ToolbarHolder toolbarHolder) {
        instance.toolbarHolder = toolbarHolder;
    }
}
