package app.navigation;

import com.norrovex.quasar.ui.activity.ErrorActivity;

import hi.a_2;
import qg.c_2;

/**
 * Builds an ErrorNavigator from one activity provider. Each get() call creates a new navigator.
 */
public final class ErrorActivityFactory implements c_2 {
  private final a_2 activityProvider;

  public ErrorActivityFactory(a_2 provider) {
    this.activityProvider = provider;
  }

  public static ErrorActivityFactory create(a_2 provider) {
    return new ErrorActivityFactory(provider);
  }

  public static ErrorNavigator newInstance(ErrorActivity errorActivity) {
    return new ErrorNavigator(errorActivity);
  }

  @Override
  public ErrorNavigator get() {
    // Throws ClassCastException unless the provider yields an ErrorActivity.
    return newInstance((ErrorActivity) this.activityProvider.get());
  }
}
