/*
 * Assigns a ForgotPasswordNavigator and a PasswordResetPresenter to a ForgotPasswordFragment's
 * fields. The two methods are independent and unchecked, so they can run in either order, and a
 * repeated call overwrites the field.
 */
package app.screens;

import app.intent.ForgotPasswordNavigator;
import app.presenter.PasswordResetPresenter;

import dagger.MembersInjector;

public abstract class GroupMembers implements MembersInjector {
    public static void injectNavigator(ForgotPasswordFragment instance, ForgotPasswordNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The PasswordResetPresenter is stored in presenter.
     */
    public static void injectPresenter(ForgotPasswordFragment instance, PasswordResetPresenter presenter) {
        instance.presenter = presenter;
    }
}
