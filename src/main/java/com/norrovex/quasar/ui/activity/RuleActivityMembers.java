/*
 * Both static setters run for each new ScreentimeRuleActivity and write one field each, so they
 * can run in either order.
 */
package com.norrovex.quasar.ui.activity;

import app.presenter.PlaceholderPresenter;
import navigation.ScreentimeRuleNavigationHandler;

import dagger.MembersInjector;

/**
 * Sets ScreentimeRuleActivity's injected navigator and presenter. It sits in the activity's package
 * because the navigator field is protected.
 */
public abstract class RuleActivityMembers implements MembersInjector<ScreentimeRuleActivity> {
    public static void injectNavigator(ScreentimeRuleActivity instance, ScreentimeRuleNavigationHandler navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ScreentimeRuleActivity instance, PlaceholderPresenter presenter) {
        // The PlaceholderPresenter is stored in the field named sessionPresenter.
        instance.sessionPresenter = presenter;
    }
}
