/*
 * Dagger members-injection helpers writing the view model and the DevicesNavigator into
 * DeviceListScreen's public fields; the two assignments are independent and unchecked for null.
 */
package screens;

import app.navigation.DevicesNavigator;
import app.screens.DeviceListScreen;
import app.presenter.DeviceListViewModel;

import dagger.MembersInjector;

public abstract class DeviceListScreenMembersInjector implements MembersInjector<DeviceListScreen> {
  public static void injectViewModel(DeviceListScreen instance, DeviceListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(DeviceListScreen instance, DevicesNavigator navigator) {
    instance.navigator = navigator;
  }
}
