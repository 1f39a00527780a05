/*
 * Dagger members-injection helper: its static method writes the given ShortcodeHelpNavigator
 * straight into the fragment's navigator field, null included.
 */
package app.screens;

import app.intent.ShortcodeHelpNavigator;

import dagger.MembersInjector;

public abstract class ShortcodeHelpFragmentMembersInjector implements MembersInjector<ShortcodeHelpFragment> {
  public static void injectNavigator2(ShortcodeHelpFragment instance,
      ShortcodeHelpNavigator navigator) {
    instance.navigator = navigator;
  }
}
