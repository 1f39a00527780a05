/*
 * Dagger members-injection helpers that copy a ChangePasswordPresenter and a PasswordNavigator
 * into the fragment's public presenter and navigator fields, as given and in either order.
 */
package screens;

import app.intent.PasswordNavigator;
import app.screens.ChangePasswordFragment;
import app.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;

public abstract class ChangePasswordFragmentMembersInjector implements MembersInjector<ChangePasswordFragment> {
  public static void injectPresenter2(ChangePasswordFragment instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator2(ChangePasswordFragment instance,
      PasswordNavigator navigator) {
    instance.navigator = navigator;
  }
}
