package app.di2;

import prefs.Preferences;

/**
 * Static provider for Preferences, obtained from CoreModule.
 */
public abstract class PreferencesModule implements qg.c_2<Preferences> {
  public static Preferences providePreferences() {
    return qg.e_2.f(CoreModule.provider.provideClock());
  }
}
