/*
 * Dagger members-injection helpers filling HomeFragment's navigator, viewModel and imageLoader
 * fields. The HomeStore goes into viewModel through injectViewModel2, and the coil ImageLoader is
 * stored as passed.
 */
package screens;

import coil.ImageLoader;

import app.intent.HomeNavigator;

import dagger.MembersInjector;

import app.presenter.HomeStore;
import app.screens.HomeFragment;

public abstract class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  public static void injectNavigator(HomeFragment instance, HomeNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel2(HomeFragment instance, HomeStore viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectImageLoader(HomeFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
