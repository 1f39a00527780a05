/*
 * Abstract holder of a static method that returns the Preferences produced by
 * CoreModule.provider's provideClock, and throws if that is null.
 */
package app.di2;

import prefs.Preferences;

public abstract class PreferencesModule implements dagger.internal.Factory<Preferences> {
  public static Preferences providePreferences() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.provider.provideClock());
  }
}
