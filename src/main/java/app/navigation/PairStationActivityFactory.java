package app.navigation;

import com.norrovex.quasar.ui.activity.PairStationActivity;

import hi.a_2;
import qg.c_2;

/**
 * Builds a PairStationPresenter from a single activity provider. Each get() call creates a new
 * presenter.
 */
public final class PairStationActivityFactory implements c_2 {
  private final a_2 activityProvider;

  public PairStationActivityFactory(a_2 provider) {
    this.activityProvider = provider;
  }

  public static PairStationActivityFactory create(a_2 provider) {
    return new PairStationActivityFactory(provider);
  }

  public static PairStationPresenter newInstance(PairStationActivity pairStationActivity) {
    return new PairStationPresenter(pairStationActivity);
  }

  @Override
  public PairStationPresenter get() {
    // Throws ClassCastException unless the provider yields a PairStationActivity.
    return newInstance((PairStationActivity) this.activityProvider.get());
  }
}
