/*
 * Creates a PairStationPresenter for the PairStationActivity taken from the stored provider; get()
 * casts that value and builds a new presenter on every call, with no caching.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.PairStationActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PairStationActivityFactory implements Factory {
  private final Provider activityProvider;

  public PairStationActivityFactory(Provider provider) {
    this.activityProvider = provider;
  }

  public static PairStationActivityFactory create(Provider provider) {
    return new PairStationActivityFactory(provider);
  }

  public static PairStationPresenter newInstance(PairStationActivity pairStationActivity) {
    return new PairStationPresenter(pairStationActivity);
  }

  @Override
  public PairStationPresenter get() {
    // A value that is not a PairStationActivity throws ClassCastException; null passes through.
    return newInstance((PairStationActivity) this.activityProvider.get());
  }
}
