package app.screens;

import app.intent.ForgotPasswordNavigator;
import app.presenter.PasswordResetPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on ForgotPasswordFragment under numbered names.
 */
public abstract class GroupMembers implements MembersInjector {
    public static void injectNavigator(ForgotPasswordFragment instance, ForgotPasswordNavigator navigator) {
        instance.navigator9 = navigator;
    }

    /**
     * The PasswordResetPresenter is stored in presenter10.
     */
    public static void injectPresenter(ForgotPasswordFragment instance, PasswordResetPresenter presenter) {
        instance.presenter10 = presenter;
    }
}
