/*
 * Dagger Android injector subcomponent that declares a nested factory interface for building it.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {}
}
