/*
 * Static setters that store an AccountNavigator and an AccountRestrictionsPresenter in an
 * AccountService's navigator and presenter fields, each by one assignment without checks.
 */
package app.screens;

import app.intent.AccountNavigator;
import app.presenter.AccountRestrictionsPresenter;

import dagger.MembersInjector;

public abstract class ServiceMembers2 implements MembersInjector {
    public static void injectNavigator(AccountService instance, AccountNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(AccountService instance, AccountRestrictionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
