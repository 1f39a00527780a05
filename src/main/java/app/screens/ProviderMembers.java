package app.screens;

import app.intent.ScreentimeNavigator;
import app.presenter.RestrictionEditPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on ScreentimeEditRuleFragment, whose fields carry the suffix 29.
 */
public abstract class ProviderMembers implements MembersInjector {
    public static void injectNavigator(ScreentimeEditRuleFragment instance, ScreentimeNavigator navigator) {
        instance.navigator29 = navigator;
    }

    /**
     * Writes presenter29, not a field named presenter.
     */
    public static void injectPresenter(ScreentimeEditRuleFragment instance, RestrictionEditPresenter presenter) {
        instance.presenter29 = presenter;
    }
}
