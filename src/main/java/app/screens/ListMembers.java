/*
 * Static setters for DhcpManualInputFragment. The ListNavigator is written to navigator8, the
 * DhcpReservationPresenter to presenter9 and the ToolbarHolder to toolbarProvider, each as a
 * single unchecked assignment.
 */
package app.screens;

import app.intent.ListNavigator;
import app.presenter.DhcpReservationPresenter;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

public abstract class ListMembers implements MembersInjector {
    public static void injectNavigator(DhcpManualInputFragment instance, ListNavigator navigator) {
        instance.navigator8 = navigator;
    }

    public static void injectPresenter(DhcpManualInputFragment instance, DhcpReservationPresenter presenter) {
        instance.presenter9 = presenter;
    }

    public static void injectToolbarProvider(DhcpManualInputFragment instance, ToolbarHolder toolbarProvider) {
        instance.toolbarProvider = toolbarProvider;
    }
}
