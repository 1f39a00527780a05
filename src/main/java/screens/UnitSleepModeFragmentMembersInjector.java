/*
 * Dagger members-injection helpers assigning the SleepModeSettingsPresenter and SleepModeNavigator
 * to UnitSleepModeFragment's public presenter and navigator fields, in any order, without null
 * checks.
 */
package screens;

import app.intent.SleepModeNavigator;
import app.screens.UnitSleepModeFragment;

import dagger.MembersInjector;

import app.presenter.SleepModeSettingsPresenter;

public abstract class UnitSleepModeFragmentMembersInjector implements MembersInjector<UnitSleepModeFragment> {
  public static void injectPresenter2(UnitSleepModeFragment instance,
      SleepModeSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator2(UnitSleepModeFragment instance,
      SleepModeNavigator navigator) {
    instance.navigator = navigator;
  }
}
