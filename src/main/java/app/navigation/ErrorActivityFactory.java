/*
 * Creates an ErrorNavigator for the ErrorActivity the stored provider returns; each get() call
 * casts that value and builds a new navigator.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.ErrorActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ErrorActivityFactory implements Factory {
  private final Provider activityProvider;

  public ErrorActivityFactory(Provider provider) {
    this.activityProvider = provider;
  }

  public static ErrorActivityFactory create(Provider provider) {
    return new ErrorActivityFactory(provider);
  }

  public static ErrorNavigator newInstance(ErrorActivity errorActivity) {
    return new ErrorNavigator(errorActivity);
  }

  @Override
  public ErrorNavigator get() {
    // A non-ErrorActivity value throws ClassCastException here, while null is passed to the
    // navigator unchanged.
    return newInstance((ErrorActivity) this.activityProvider.get());
  }
}
