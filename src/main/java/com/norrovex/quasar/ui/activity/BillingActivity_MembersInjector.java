/*
 * The injection graph calls the static setter with the activity and its navigator; the class is
 * abstract and is used through its static method.
 */
package com.norrovex.quasar.ui.activity;

import app.intent.BillingNavigator;

import dagger.MembersInjector;

/**
 * Sets BillingActivity's injected navigator. It sits in the activity's package because the field
 * is protected.
 */
public abstract class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
    public static void injectNavigator(BillingActivity instance, BillingNavigator navigator) {
        instance.navigator = navigator;
    }
}
