/*
 * The injection graph calls the static injectNavigator for each new ReferralActivity; it
 * overwrites the field with the ReferralShareNavigator given.
 */
package com.norrovex.quasar.ui.activity;

import app.intent.ReferralShareNavigator;

import dagger.MembersInjector;

/**
 * Members injector for ReferralActivity. It sets the navigator field directly, so the field cannot be
 * private.
 */
public abstract class ReferralActivity_MembersInjector implements MembersInjector<ReferralActivity> {
  public static void injectNavigator(ReferralActivity instance, ReferralShareNavigator navigator) {
    instance.navigator = navigator;
  }
}
