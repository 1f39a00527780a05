/*
 * Dagger factory that builds a ScreentimeRuleNavigator2 from a ScreentimeNoRulesFragment and a
 * NavigatorListener, both resolved through providers.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ScreentimeNoRulesFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SixthPairFactory implements Factory<ScreentimeRuleNavigator2> {
    private final Provider<ScreentimeNoRulesFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public SixthPairFactory(Provider<ScreentimeNoRulesFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SixthPairFactory create(Provider<ScreentimeNoRulesFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new SixthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Builds directly from instances, with the fragment first as the constructor expects.
     */
    public static ScreentimeRuleNavigator2 newInstance(ScreentimeNoRulesFragment first, NavigatorListener second) {
        return new ScreentimeRuleNavigator2(first, second);
    }

    @Override
    public ScreentimeRuleNavigator2 get() {
        // Each get calls both providers, fragment first, and returns a new navigator.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
