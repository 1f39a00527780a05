/*
 * Dagger members-injection helper storing a SpeedtestPresenter into StatsFragment's public
 * presenter field, null included.
 */
package screens;

import app.presenter.SpeedtestPresenter;
import app.screens.StatsFragment;

import dagger.MembersInjector;

public abstract class StatsFragmentMembersInjector implements MembersInjector<StatsFragment> {
  public static void injectPresenter2(StatsFragment instance, SpeedtestPresenter presenter) {
    instance.presenter = presenter;
  }
}
