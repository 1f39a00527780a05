/*
 * Stores a SingleDepProductV1 as the navigator and a UnitInfoViewModel as the presenter of a
 * StationInfoSettingsFragment. Each method is a single assignment with no validation, so the two
 * may be called in either order.
 */
package app.screens;

import app.intent.SingleDepProductV1;
import app.presenter.UnitInfoViewModel;

import dagger.MembersInjector;

/**
 * Sets injected fields on StationInfoSettingsFragment.
 */
public abstract class DrawerMembers implements MembersInjector {
    public static void injectNavigator(StationInfoSettingsFragment instance, SingleDepProductV1 navigator) {
        instance.navigator = navigator;
    }

    /**
     * The UnitInfoViewModel is stored in presenter.
     */
    public static void injectPresenter(StationInfoSettingsFragment instance, UnitInfoViewModel presenter) {
        instance.presenter = presenter;
    }
}
