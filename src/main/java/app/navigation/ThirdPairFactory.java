/*
 * Dagger factory that builds an AccountNavigator for a CreateAccountFragment and a
 * NavigatorListener. create stores the two providers for later get calls.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.CreateAccountFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for AccountNavigator. Each get() resolves the fragment and NavigatorListener again from
 * their providers, so reuse is governed by provider scope.
 */
public final class ThirdPairFactory implements Factory<AccountNavigator> {
    private final Provider<CreateAccountFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public ThirdPairFactory(Provider<CreateAccountFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ThirdPairFactory create(Provider<CreateAccountFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new ThirdPairFactory(firstProvider, secondProvider);
    }

    /**
     * Direct construction from existing instances, in fragment then listener order.
     */
    public static AccountNavigator newInstance(CreateAccountFragment first, NavigatorListener second) {
        return new AccountNavigator(first, second);
    }

    @Override
    public AccountNavigator get() {
        // Each call resolves the fragment first and then the listener, and returns a new
        // AccountNavigator.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
