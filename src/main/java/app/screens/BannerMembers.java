/*
 * Three static setters fill a DhcpReservationFragment's navigator, presenter and toolbarProvider
 * fields from their arguments. Each writes only its own field, so a field whose method is never
 * called keeps whatever value it had.
 */
package app.screens;

import app.intent.DhcpReservationNavigator;
import app.presenter.DhcpReservationPresenter2;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

public abstract class BannerMembers implements MembersInjector {
    public static void injectNavigator(DhcpReservationFragment instance, DhcpReservationNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(DhcpReservationFragment instance, DhcpReservationPresenter2 presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbarProvider(DhcpReservationFragment instance, ToolbarHolder toolbarProvider) {
        instance.toolbarProvider = toolbarProvider;
    }
}
