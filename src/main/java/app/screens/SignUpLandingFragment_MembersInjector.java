/*
 * Static setters that write a SignUpLandingNavigator and an Activatable signed-in state provider
 * into a SignUpLandingFragment's fields. Each call overwrites its field with what it is given, and
 * the class itself is never instantiated.
 */
package app.screens;

import app.intent.SignUpLandingNavigator;
import app.ui.di.Activatable;

import dagger.MembersInjector;

/**
 * Members injector for SignUpLandingFragment: its navigator is protected, so it is set from this package.
 */
public abstract class SignUpLandingFragment_MembersInjector implements MembersInjector<SignUpLandingFragment> {
    public static void injectNavigator(SignUpLandingFragment instance, SignUpLandingNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectSignedInStateProvider(SignUpLandingFragment instance, Activatable signedInStateProvider) {
        instance.signedInStateProvider = signedInStateProvider;
    }
}
