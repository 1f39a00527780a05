package app.screens;

import app.intent.AppInfoNavigator;
import app.presenter.AboutPresenter;

import dagger.MembersInjector;

/**
 * Sets injected fields on AppInfoSettingsFragment under numbered names.
 */
public abstract class NavMembers implements MembersInjector {
    public static void injectNavigator(AppInfoSettingsFragment instance, AppInfoNavigator navigator) {
        instance.navigator19 = navigator;
    }

    /**
     * The AboutPresenter is stored in presenter20.
     */
    public static void injectPresenter(AppInfoSettingsFragment instance, AboutPresenter presenter) {
        instance.presenter20 = presenter;
    }
}
