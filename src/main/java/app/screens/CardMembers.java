/*
 * Fills the delegateAdapter, navigator and presenter fields of a ScreentimeRulesListFragment, with
 * one static method per field and each a plain assignment without checks. The presenter parameter
 * is typed CloudRestrictionPresenter, so the fragment's presenter field must accept that type.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.ScreentimeRuleNavigator;
import app.presenter.CloudRestrictionPresenter;

import dagger.MembersInjector;

public abstract class CardMembers implements MembersInjector {
    public static void injectDelegateAdapter(ScreentimeRulesListFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(ScreentimeRulesListFragment instance, ScreentimeRuleNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ScreentimeRulesListFragment instance, CloudRestrictionPresenter presenter) {
        instance.presenter = presenter;
    }
}
