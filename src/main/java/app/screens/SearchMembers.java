package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.SearchNavigator;
import app.presenter.ScreentimeDevicesPresenter;

import ng.a_2;

/**
 * Sets the three injected fields of SearchScreen.
 */
public abstract class SearchMembers implements a_2 {
    public static void injectDelegateAdapter(SearchScreen instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(SearchScreen instance, SearchNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Only stores the ScreentimeDevicesPresenter without starting it.
     */
    public static void injectPresenter(SearchScreen instance, ScreentimeDevicesPresenter presenter) {
        instance.presenter = presenter;
    }
}
