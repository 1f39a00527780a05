/*
 * Static setters that store a TabNavigator in navigator and a SignInOtpCodePresenter in viewModel
 * on a SignInOtpCodeFragment, without checks.
 */
package app.screens;

import app.intent.TabNavigator;
import app.presenter.SignInOtpCodePresenter;

import dagger.MembersInjector;

public abstract class TabMembers implements MembersInjector {
    public static void injectNavigator(SignInOtpCodeFragment instance, TabNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(SignInOtpCodeFragment instance, SignInOtpCodePresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
