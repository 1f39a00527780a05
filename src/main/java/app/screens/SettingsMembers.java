/*
 * Static setters for SettingsScreen. A SettingsNavigator goes into navigator and an Activatable
 * into activatable, each stored as given without checks.
 */
package app.screens;

import app.intent.SettingsNavigator;
import app.ui.di.Activatable;

import dagger.MembersInjector;

public abstract class SettingsMembers implements MembersInjector {
    public static void injectNavigator(SettingsScreen instance, SettingsNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectActivatable(SettingsScreen instance, Activatable activatable) {
        instance.activatable = activatable;
    }
}
