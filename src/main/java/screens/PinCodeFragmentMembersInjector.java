/*
 * Dagger members-injection helpers that store a UsersitePinPresenter and a PinCodeNavigator into
 * PinCodeFragment's public presenter and navigator fields, unchecked and in any order.
 */
package screens;

import app.intent.PinCodeNavigator;
import app.presenter.UsersitePinPresenter;
import app.screens.PinCodeFragment;

import dagger.MembersInjector;

public abstract class PinCodeFragmentMembersInjector implements MembersInjector<PinCodeFragment> {
  public static void injectPresenter2(PinCodeFragment instance, UsersitePinPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator2(PinCodeFragment instance, PinCodeNavigator navigator) {
    instance.navigator = navigator;
  }
}
