/*
 * Static setters for ScreentimeNoRulesFragment. The delegateAdapter field keeps its name, but the
 * ScreentimeRuleActions navigator goes into navigator4 and the ServiceListViewModel presenter into
 * presenter6, so those field names must match. Each is a plain unchecked assignment.
 */
package app.screens;

import app.factory2.DelegateAdapter;
import navigation.ScreentimeRuleActions;
import app.presenter.ServiceListViewModel;

import dagger.MembersInjector;

public abstract class ScreenMembers implements MembersInjector {
    public static void injectDelegateAdapter(ScreentimeNoRulesFragment instance, DelegateAdapter delegateAdapter) {
        instance.delegateAdapter = delegateAdapter;
    }

    public static void injectNavigator(ScreentimeNoRulesFragment instance, ScreentimeRuleActions navigator) {
        instance.navigator4 = navigator;
    }

    public static void injectPresenter(ScreentimeNoRulesFragment instance, ServiceListViewModel presenter) {
        instance.presenter6 = presenter;
    }
}
