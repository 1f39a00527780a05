package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.PortRuleFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for ItemDeleteNavigator. Each get() queries both providers again, with no caching in
 * this class.
 */
public final class FifthPairFactory implements Factory<ItemDeleteNavigator> {
    private final Provider<PortRuleFragment> firstProvider;
    private final Provider<ThreeDepProductK> secondProvider;

    public FifthPairFactory(Provider<PortRuleFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FifthPairFactory create(Provider<PortRuleFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        return new FifthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Static entry point for building the navigator from values already in hand.
     */
    public static ItemDeleteNavigator newInstance(PortRuleFragment first, ThreeDepProductK second) {
        return new ItemDeleteNavigator(first, second);
    }

    @Override
    public ItemDeleteNavigator get() {
        // Dependencies are resolved in constructor order on every call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
