/*
 * Dagger members-injection helpers for ArrowheadCustomizationFragment. Each static method assigns
 * one dependency to the matching fragment field, with presenter and navigator filled by the
 * methods whose names end in 2. Values are stored as given, nulls included, and the four calls are
 * independent of each other.
 */
package screens;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ArrowheadNavigator;
import app.screens.ArrowheadCustomizationFragment;

import dagger.MembersInjector;

import app.presenter.ArrowheadCustomizationSettingsPresenter;

import app.factory2.DelegateAdapter;

public abstract class ArrowheadCustomizationFragmentMembersInjector implements MembersInjector<ArrowheadCustomizationFragment> {
  public static void injectPresenter2(ArrowheadCustomizationFragment instance,
      ArrowheadCustomizationSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator2(ArrowheadCustomizationFragment instance,
      ArrowheadNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDelegateAdapter(ArrowheadCustomizationFragment instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }

  public static void injectAdapterLayoutManager(ArrowheadCustomizationFragment instance,
      RecyclerView.LayoutManager adapterLayoutManager) {
    // The field must be public, since the fragment sits in app.screens while this class is in
    // screens.
    instance.adapterLayoutManager = adapterLayoutManager;
  }
}
