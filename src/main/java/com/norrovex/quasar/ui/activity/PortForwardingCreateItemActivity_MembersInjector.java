package com.norrovex.quasar.ui.activity;

import com.norrovex.quasar.navigator.PortForwardingNavigator;

import dagger.MembersInjector;

/**
 * Members injector for PortForwardingCreateItemActivity. It sets the navigator field directly, so
 * it stays in the activity's package.
 */
public abstract class PortForwardingCreateItemActivity_MembersInjector implements MembersInjector<PortForwardingCreateItemActivity> {
  public static void injectNavigator(PortForwardingCreateItemActivity instance, PortForwardingNavigator navigator) {
    instance.navigator = navigator;
  }
}
