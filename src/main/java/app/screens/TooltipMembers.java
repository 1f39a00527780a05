/*
 * Three static setters fill a PortRuleFragment's navigator, presenter and toolbarProvider fields
 * from a PortRuleActions, a PortForwardingPresenter2 and a ToolbarHolder. Each is a single
 * unchecked assignment, and a repeated call overwrites.
 */
package app.screens;

import navigation.PortRuleActions;
import app.presenter.PortForwardingPresenter2;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

public abstract class TooltipMembers implements MembersInjector {
    public static void injectNavigator(PortRuleFragment instance, PortRuleActions navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(PortRuleFragment instance, PortForwardingPresenter2 presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbarProvider(PortRuleFragment instance, ToolbarHolder toolbarProvider) {
        instance.toolbarProvider = toolbarProvider;
    }
}
