/*
 * Static setters for SignInFragment. A SignInNavigationHandler goes into navigator and a
 * LoginScreen.LoginScreenFactory into screenFactory, each by direct assignment with no checks.
 */
package app.screens;

import navigation.SignInNavigationHandler;
import app.signin.LoginScreen;

import dagger.MembersInjector;

public abstract class ReceiverMembers implements MembersInjector {
    public static void injectNavigator(SignInFragment instance, SignInNavigationHandler navigator) {
        instance.navigator = navigator;
    }

    public static void injectScreenFactory(SignInFragment instance, LoginScreen.LoginScreenFactory screenFactory) {
        instance.screenFactory = screenFactory;
    }
}
