/*
 * A single static setter stores a FindShortcodeNavigator, unchecked, in FindShortcodeFragment's
 * field navigator5.
 */
package app.screens;

import app.intent.FindShortcodeNavigator;

import dagger.MembersInjector;

public abstract class SingleMembers implements MembersInjector {
    public static void injectNavigator(FindShortcodeFragment instance, FindShortcodeNavigator navigator) {
        instance.navigator5 = navigator;
    }
}
