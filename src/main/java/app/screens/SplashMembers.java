/*
 * Static setters for DeviceDetailsFragment. A DeviceNavigator is written to navigator and a
 * DeviceDetailsPresenter to viewModel, each as one unchecked assignment.
 */
package app.screens;

import app.intent.DeviceNavigator;
import app.presenter.DeviceDetailsPresenter;

import dagger.MembersInjector;

public abstract class SplashMembers implements MembersInjector {
    public static void injectNavigator(DeviceDetailsFragment instance, DeviceNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(DeviceDetailsFragment instance, DeviceDetailsPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
