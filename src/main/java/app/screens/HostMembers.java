/*
 * Static setters that fill the adapter, navigator, presenter and toolbarProvider fields of a
 * PortForwardingDeviceListFragment by direct assignment, with no null check. In two places the
 * method names differ from the names of the fields they write.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.PortForwardingNavigator2;
import app.presenter.DhcpAssignmentPresenter;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

/**
 * Sets the four injected fields of PortForwardingDeviceListFragment; each field is set only when its own method runs.
 */
public abstract class HostMembers implements MembersInjector {
    public static void injectDelegateAdapter(PortForwardingDeviceListFragment instance, DelegateAdapter delegateAdapter) {
        // The DelegateAdapter is stored in the field named adapter, not in one named
        // delegateAdapter.
        instance.adapter = delegateAdapter;
    }

    public static void injectNavigator(PortForwardingDeviceListFragment instance, PortForwardingNavigator2 navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(PortForwardingDeviceListFragment instance, DhcpAssignmentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbarHolder(PortForwardingDeviceListFragment instance, ToolbarHolder toolbarHolder) {
        // The method is named injectToolbarHolder, but the value goes into the field
        // toolbarProvider.
        instance.toolbarProvider = toolbarHolder;
    }
}
