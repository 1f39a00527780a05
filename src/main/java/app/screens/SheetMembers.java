/*
 * Static setters that write a SheetNavigator into navigator and a WifiSharePresenter into
 * viewModel on a HomeNetworksFragment, with no checks.
 */
package app.screens;

import app.intent.SheetNavigator;
import app.presenter.WifiSharePresenter;

import dagger.MembersInjector;

public abstract class SheetMembers implements MembersInjector {
    public static void injectNavigator(HomeNetworksFragment instance, SheetNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(HomeNetworksFragment instance, WifiSharePresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
