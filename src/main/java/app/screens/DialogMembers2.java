/*
 * Writes an IssueDetailNavigator and an IssuePresenter into an IssueDetailFragment by direct field
 * assignment. Neither method checks its argument, so null is stored as is, and a later call
 * replaces the earlier value.
 */
package app.screens;

import app.intent.IssueDetailNavigator;
import app.presenter.IssuePresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on IssueDetailFragment.
 */
public abstract class DialogMembers2 implements MembersInjector {
    public static void injectNavigator(IssueDetailFragment instance, IssueDetailNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The IssuePresenter is stored in presenter.
     */
    public static void injectPresenter(IssueDetailFragment instance, IssuePresenter presenter) {
        instance.presenter = presenter;
    }
}
