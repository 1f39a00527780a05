/*
 * Static setters that store a DialogNavigator and a ShortcodeLoginPresenter in a DialogHost's
 * navigator and presenter fields, one plain assignment each.
 */
package app.screens;

import app.intent.DialogNavigator;
import app.presenter.ShortcodeLoginPresenter;

import dagger.MembersInjector;

public abstract class DialogMembers implements MembersInjector {
    public static void injectNavigator(DialogHost instance, DialogNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(DialogHost instance, ShortcodeLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
