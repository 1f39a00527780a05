/*
 * The injection graph calls injectNavigator for each new SignInActivity; it writes the
 * SignInNavigationHandler into the lateinit field the activity reads.
 */
package com.norrovex.quasar.ui.activity;

import dagger.MembersInjector;

import navigation.SignInNavigationHandler;

/**
 * Sets SignInActivity's injected field. It sits in the activity's package because the field is
 * protected.
 */
public abstract class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
    public static void injectNavigator(SignInActivity instance, SignInNavigationHandler navigator) {
        instance.navigator = navigator;
    }
}
