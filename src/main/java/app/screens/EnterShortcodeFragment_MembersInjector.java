/*
 * Static setters that write a navigator and a presenter straight into an EnterShortcodeFragment's
 * fields. The class is abstract and never created, and each call overwrites the field it names
 * with whatever it is given.
 */
package app.screens;

import app.intent.ShortcodeNavigator;
import app.presenter.ShortcodeLoginPresenter;

import dagger.MembersInjector;

/**
 * Members injector for EnterShortcodeFragment: its navigator and presenter are protected, so they are set from
 * this package.
 */
public abstract class EnterShortcodeFragment_MembersInjector implements MembersInjector<EnterShortcodeFragment> {
    public static void injectNavigator(EnterShortcodeFragment instance, ShortcodeNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(EnterShortcodeFragment instance, ShortcodeLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
