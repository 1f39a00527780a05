/*
 * The injection graph calls injectNavigator for each new PortForwardingCreateItemActivity. It
 * passes the PortForwardingNavigator whose show methods the activity's two starts forward to.
 */
package com.norrovex.quasar.ui.activity;

import com.norrovex.quasar.navigator.PortForwardingNavigator;

import dagger.MembersInjector;

/**
 * Sets PortForwardingCreateItemActivity's injected navigator. It sits in the activity's package
 * because the field is protected.
 */
public abstract class PortForwardingCreateItemActivity_MembersInjector implements MembersInjector<PortForwardingCreateItemActivity> {
    public static void injectNavigator(PortForwardingCreateItemActivity instance, PortForwardingNavigator navigator) {
        instance.navigator = navigator;
    }
}
