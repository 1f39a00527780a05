/*
 * Dagger members-injection helpers that assign the EditDevicePresenter, DelegateAdapter and
 * EditDeviceNavigator to the fragment's presenter, adapter and navigator fields. The fields must
 * be public because the fragment is in another package, and the calls are independent.
 */
package screens;

import app.factory2.DelegateAdapter;
import app.screens.EditDeviceFragment;
import app.intent.EditDeviceNavigator;
import app.presenter.EditDevicePresenter;

import dagger.MembersInjector;

public abstract class EditDeviceFragmentMembersInjector implements MembersInjector<EditDeviceFragment> {
  public static void injectPresenter2(EditDeviceFragment instance, EditDevicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(EditDeviceFragment instance, DelegateAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNavigator2(EditDeviceFragment instance, EditDeviceNavigator navigator) {
    instance.navigator = navigator;
  }
}
