/*
 * These are two independent setters the injection graph calls for a new
 * DeepLinkForwardingActivity. Each one writes a single field, so their order does not matter.
 */
package com.norrovex.quasar.ui.activity;

import app.intent.DeepLinkNavigator;
import app.presenter.ExternalLinkPresenter;

import dagger.MembersInjector;

/**
 * Sets DeepLinkForwardingActivity's injected navigator and link presenter. It sits in the
 * activity's package because the navigator field is protected.
 */
public abstract class DeepLinkForwardingActivity_MembersInjector implements MembersInjector<DeepLinkForwardingActivity> {
    public static void injectNavigator(DeepLinkForwardingActivity instance, DeepLinkNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * linkPresenter is internal in Kotlin, which Java sees as a public field.
     */
    public static void injectLinkPresenter(DeepLinkForwardingActivity instance, ExternalLinkPresenter linkPresenter) {
        instance.linkPresenter = linkPresenter;
    }
}
