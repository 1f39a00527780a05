package app.screens;

import app.intent.Navigator3;
import app.presenter.PortForwardingPresenter2;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

/**
 * Sets the three injected fields of PortRuleFragment.
 */
public abstract class TooltipMembers implements MembersInjector {
    public static void injectNavigator(PortRuleFragment instance, Navigator3 navigator) {
        instance.navigator16 = navigator;
    }

    public static void injectPresenter(PortRuleFragment instance, PortForwardingPresenter2 presenter) {
        instance.presenter17 = presenter;
    }

    /**
     * The ToolbarHolder lands in the field toolbarProvider.
     */
    public static void injectToolbarProvider(PortRuleFragment instance, ToolbarHolder toolbarProvider) {
        instance.toolbarProvider = toolbarProvider;
    }
}
