/*
 * Static setters for CreateAccountFragment. The navigator argument goes into the field navigator3
 * and the presenter into presenter5, so renaming those fields means updating these methods.
 */
package app.screens;

import navigation.AccountActions;
import app.presenter.CreateAccountPresenter;

import dagger.MembersInjector;

public abstract class ContentMembers implements MembersInjector {
    public static void injectNavigator(CreateAccountFragment instance, AccountActions navigator) {
        instance.navigator3 = navigator;
    }

    public static void injectPresenter(CreateAccountFragment instance, CreateAccountPresenter presenter) {
        instance.presenter5 = presenter;
    }
}
