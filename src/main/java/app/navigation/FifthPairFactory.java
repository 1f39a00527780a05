/*
 * Dagger factory that builds an ItemDeleteNavigator for a PortRuleFragment together with a
 * NavigatorListener. create wraps the two providers.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.PortRuleFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FifthPairFactory implements Factory<ItemDeleteNavigator> {
    private final Provider<PortRuleFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public FifthPairFactory(Provider<PortRuleFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FifthPairFactory create(Provider<PortRuleFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new FifthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Direct construction path. The fragment comes first, matching the ItemDeleteNavigator
     * constructor.
     */
    public static ItemDeleteNavigator newInstance(PortRuleFragment first, NavigatorListener second) {
        return new ItemDeleteNavigator(first, second);
    }

    @Override
    public ItemDeleteNavigator get() {
        // Each get resolves the fragment and then the listener again from their providers.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
