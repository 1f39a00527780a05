package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.TimePickerFragment;
import hi.a_2;
import qg.c_2;

/**
 * Builds a TimePickerPresenter from the TimePickerFragment and ThreeDepProductK providers. Each
 * get() call creates a new presenter.
 */
public final class ServiceFactory7d implements c_2 {
  private final a_2 firstProvider;

  private final a_2 secondProvider;

  public ServiceFactory7d(a_2 provider, a_2 provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static ServiceFactory7d create(a_2 provider, a_2 provider2) {
    return new ServiceFactory7d(provider, provider2);
  }

  public static TimePickerPresenter newInstance(TimePickerFragment timePickerFragment, ThreeDepProductK threeDepProductK) {
    return new TimePickerPresenter(timePickerFragment, threeDepProductK);
  }

  @Override
  public TimePickerPresenter get() {
    // Provider order matters, because each cast expects the type at its position.
    return newInstance((TimePickerFragment) this.firstProvider.get(), (ThreeDepProductK) this.secondProvider.get());
  }
}
