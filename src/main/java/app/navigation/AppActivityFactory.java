/*
 * Builds a MainContainerPresenter on demand: get() takes the activity from the stored provider,
 * casts it to BaseActivity and hands it to newInstance, so every call yields a fresh presenter.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.BaseActivity;

import hi.a_2;
import qg.c_2;

public final class AppActivityFactory implements c_2 {
  private final a_2 activityProvider;

  public AppActivityFactory(a_2 provider) {
    this.activityProvider = provider;
  }

  public static AppActivityFactory create(a_2 provider) {
    return new AppActivityFactory(provider);
  }

  public static MainContainerPresenter newInstance(BaseActivity baseActivity) {
    return new MainContainerPresenter(baseActivity);
  }

  @Override
  public MainContainerPresenter get() {
    return newInstance((BaseActivity) this.activityProvider.get());
  }
}
