/*
 * Two static setters that assign a ScreentimeNavigator and an AccountRestrictionsPresenter
 * directly to a ScreentimeFragment's fields. Each call overwrites its field with the value passed,
 * null included.
 */
package app.screens;

import app.intent.ScreentimeNavigator;
import app.presenter.AccountRestrictionsPresenter;

import dagger.MembersInjector;

/**
 * Sets the injected fields of ScreentimeFragment (the screen-time overview).
 */
public abstract class ScreentimeFragmentMembers implements MembersInjector {
    public static void injectNavigator(ScreentimeFragment instance, ScreentimeNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ScreentimeFragment instance, AccountRestrictionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
