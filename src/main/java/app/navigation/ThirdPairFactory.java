package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.CreateAccountFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for AccountNavigator. Each get() resolves the fragment and ThreeDepProductK again from
 * their providers, so reuse is governed by provider scope.
 */
public final class ThirdPairFactory implements Factory<AccountNavigator> {
    private final Provider<CreateAccountFragment> firstProvider;
    private final Provider<ThreeDepProductK> secondProvider;

    public ThirdPairFactory(Provider<CreateAccountFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ThirdPairFactory create(Provider<CreateAccountFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        return new ThirdPairFactory(firstProvider, secondProvider);
    }

    /**
     * Static entry point that builds the navigator from already-resolved arguments.
     */
    public static AccountNavigator newInstance(CreateAccountFragment first, ThreeDepProductK second) {
        return new AccountNavigator(first, second);
    }

    @Override
    public AccountNavigator get() {
        // Providers are queried in constructor order on every call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
