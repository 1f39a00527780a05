package app.screens;

import app.factory2.DelegateAdapter;
import app.intent.CardNavigator;
import app.presenter.CloudRestrictionPresenter;

import dagger.MembersInjector;

/**
 * Sets the three injected fields of ScreentimeRulesListFragment.
 */
public abstract class CardMembers implements MembersInjector {
    public static void injectDelegateAdapter(ScreentimeRulesListFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(ScreentimeRulesListFragment instance, CardNavigator navigator) {
        instance.navigator13 = navigator;
    }

    /**
     * The CloudRestrictionPresenter is stored in presenter14.
     */
    public static void injectPresenter(ScreentimeRulesListFragment instance, CloudRestrictionPresenter presenter) {
        instance.presenter14 = presenter;
    }
}
