package app.screens;

import app.intent.DialogNavigator2;
import app.presenter.IssuePresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on IssueDetailFragment under numbered names.
 */
public abstract class DialogMembers2 implements MembersInjector {
    public static void injectNavigator(IssueDetailFragment instance, DialogNavigator2 navigator) {
        instance.navigator17 = navigator;
    }

    /**
     * The IssuePresenter is stored in presenter18.
     */
    public static void injectPresenter(IssueDetailFragment instance, IssuePresenter presenter) {
        instance.presenter18 = presenter;
    }
}
