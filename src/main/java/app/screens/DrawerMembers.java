package app.screens;

import app.intent.DrawerNavigator;
import app.presenter.UnitInfoViewModel;

import dagger.MembersInjector;

/**
 * Sets injected fields on StationInfoSettingsFragment under numbered names.
 */
public abstract class DrawerMembers implements MembersInjector {
    public static void injectNavigator(StationInfoSettingsFragment instance, DrawerNavigator navigator) {
        instance.navigator18 = navigator;
    }

    /**
     * The UnitInfoViewModel is stored in presenter19.
     */
    public static void injectPresenter(StationInfoSettingsFragment instance, UnitInfoViewModel presenter) {
        instance.presenter19 = presenter;
    }
}
