/*
 * Stores a ScreentimeEditRuleNavigator and a RestrictionEditPresenter in the navigator and
 * presenter fields of a ScreentimeEditRuleFragment. Each method is one unchecked assignment, so
 * nulls are stored as given.
 */
package app.screens;

import com.norrovex.quasar.navigator.ScreentimeEditRuleNavigator;
import app.presenter.RestrictionEditPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on ScreentimeEditRuleFragment.
 */
public abstract class ProviderMembers implements MembersInjector {
    public static void injectNavigator(ScreentimeEditRuleFragment instance, ScreentimeEditRuleNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ScreentimeEditRuleFragment instance, RestrictionEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
