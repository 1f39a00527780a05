/*
 * Static setters that assign a PinNavigator and a PinAuthPresenter to a PinFragment's navigator
 * and presenter fields, without checks.
 */
package app.screens;

import app.intent.PinNavigator;
import app.presenter.PinAuthPresenter;

import dagger.MembersInjector;

public abstract class FragmentMembers implements MembersInjector {
    public static void injectNavigator(PinFragment instance, PinNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(PinFragment instance, PinAuthPresenter presenter) {
        instance.presenter = presenter;
    }
}
