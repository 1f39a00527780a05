/*
 * Three static setters the injection graph calls for a new MainActivity, each writing one field
 * and nothing else.
 */
package com.norrovex.quasar.ui.activity;

import app.presenter.UnitStatusPresenter;
import app.push.PushRegistrar;

import dagger.MembersInjector;

import navigation.MainNavigator;

/**
 * Sets MainActivity's injected fields. It sits in the activity's package because the fields
 * are protected.
 */
public abstract class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    public static void injectNavigator(MainActivity instance, MainNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The setter overwrites whatever the field held, and neither argument is checked for null.
     */
    public static void injectPresenter(MainActivity instance, UnitStatusPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRequestPushNotificationPermission(MainActivity instance, PushRegistrar registrar) {
        // The PushRegistrar goes into the field named requestPushNotificationPermission.
        instance.requestPushNotificationPermission = registrar;
    }
}
