/*
 * Dagger members-injection helpers for SettingsFragment. The RouterSettingsPresenter,
 * DelegateAdapter, SpacingDecorationType27 decorator and SettingsNavigator are each assigned
 * directly to a public fragment field. The assignments are independent of one another and store
 * null unchanged.
 */
package screens;

import app.factory2.DelegateAdapter;
import app.intent.SettingsNavigator;

import dagger.MembersInjector;

import app.presenter.RouterSettingsPresenter;

import app.ui.decoration.SpacingDecorationType27;
import app.screens.SettingsFragment;

public abstract class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * injectPresenter2 and injectNavigator2 write fields named presenter and navigator.
   */
  public static void injectPresenter2(SettingsFragment instance,
      RouterSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SettingsFragment instance, DelegateAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDecorator(SettingsFragment instance, SpacingDecorationType27 decorator) {
    instance.decorator = decorator;
  }

  public static void injectNavigator2(SettingsFragment instance, SettingsNavigator navigator) {
    instance.navigator = navigator;
  }
}
