package app.screens;

import app.intent.ShortcodeNavigator;

import ng.a_2;

/**
 * Only the navigator is injected here; FindShortcodeFragment receives no presenter this way.
 */
public abstract class SingleMembers implements a_2 {
    public static void injectNavigator(FindShortcodeFragment instance, ShortcodeNavigator navigator) {
        instance.navigator5 = navigator;
    }
}
