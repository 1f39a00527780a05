/*
 * The injection graph calls injectNavigator for each new WiFiNetworksActivity and stores the given
 * app.navigation Navigator in the lateinit field.
 */
package com.norrovex.quasar.ui.activity;

import app.navigation.Navigator;

import dagger.MembersInjector;

/**
 * Sets WiFiNetworksActivity's injected navigator. It sits in the activity's package because the
 * field is protected.
 */
public abstract class WiFiNetworksActivity_MembersInjector implements MembersInjector<WiFiNetworksActivity> {
    public static void injectNavigator(WiFiNetworksActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
