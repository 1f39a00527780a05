/*
 * Static setters that fill a DhcpDeviceListFragment's adapter, navigator, presenter and
 * toolbarProvider fields by direct assignment, without null checks. Two of the method names do not
 * match the fields they write.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.DhcpDeviceListNavigator;
import app.presenter.DhcpDeviceListPresenter;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

/**
 * Sets the four injected fields of DhcpDeviceListFragment; each field is set only when its own method runs.
 */
public abstract class ViewMembers implements MembersInjector {
    public static void injectDelegateAdapter(DhcpDeviceListFragment instance, DelegateAdapter delegateAdapter) {
        // The DelegateAdapter goes into the field named adapter.
        instance.adapter = delegateAdapter;
    }

    public static void injectNavigator(DhcpDeviceListFragment instance, DhcpDeviceListNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(DhcpDeviceListFragment instance, DhcpDeviceListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbarHolder(DhcpDeviceListFragment instance, ToolbarHolder toolbarHolder) {
        // The method is named injectToolbarHolder, but it writes the field toolbarProvider.
        instance.toolbarProvider = toolbarHolder;
    }
}
