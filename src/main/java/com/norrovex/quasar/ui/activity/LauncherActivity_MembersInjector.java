/*
 * These are two setters the injection graph calls for a new LauncherActivity. presenter must be
 * set before onCreate, because BaseActivity.onCreate calls startLoading on it right after
 * injecting.
 */
package com.norrovex.quasar.ui.activity;

import app.navigation.LauncherPresenter;
import app.presenter.UserAccountPresenter;

import dagger.MembersInjector;

/**
 * Sets LauncherActivity's injected fields. It sits in the activity's package because the fields
 * are protected.
 */
public abstract class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
    public static void injectNavigator(LauncherActivity instance, LauncherPresenter navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(LauncherActivity instance, UserAccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
