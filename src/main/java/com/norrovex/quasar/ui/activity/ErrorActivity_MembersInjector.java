/*
 * The injection graph calls injectNavigator once per new ErrorActivity. It writes the lateinit
 * field that onCreate's showError call reads.
 */
package com.norrovex.quasar.ui.activity;

import app.intent.ErrorNavigator;

import dagger.MembersInjector;

/**
 * Members injector for ErrorActivity. It sets the navigator field directly, so the field cannot be
 * private.
 */
public abstract class ErrorActivity_MembersInjector implements MembersInjector<ErrorActivity> {
  public static void injectNavigator(ErrorActivity instance, ErrorNavigator navigator) {
    instance.navigator = navigator;
  }
}
