package app.screens;

import app.intent.SignInNavigator;
import app.signin.LoginScreen;

import dagger.MembersInjector;

/**
 * Sets injected fields on SignInFragment.
 */
public abstract class ReceiverMembers implements MembersInjector {
    public static void injectNavigator(SignInFragment instance, SignInNavigator navigator) {
        instance.navigator30 = navigator;
    }

    /**
     * The screen factory is only stored here; its use happens elsewhere.
     */
    public static void injectScreenFactory(SignInFragment instance, LoginScreen.Factory screenFactory) {
        instance.screenFactory = screenFactory;
    }
}
