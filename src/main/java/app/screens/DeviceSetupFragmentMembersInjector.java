package app.screens;

import app.intent.DeviceSetupNavigator;

import dagger.MembersInjector;

/**
 * Members injector for DeviceSetupFragment: writes its navigator field unchanged.
 */
public abstract class DeviceSetupFragmentMembersInjector implements MembersInjector<DeviceSetupFragment> {
    public static void injectNavigator(DeviceSetupFragment instance, DeviceSetupNavigator navigator) {
        instance.navigator = navigator;
    }
}
