/*
 * Declares a raw AndroidInjector subtype and a nested factory, adding no members.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
