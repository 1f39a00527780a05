/*
 * Dagger Factory for TimeRulePresenter. It takes a ScreentimeEditRuleFragment and a
 * NavigatorListener as providers. create wraps them, and newInstance allows direct construction.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ScreentimeEditRuleFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for TimeRulePresenter. Each get() asks both providers again, so whether the fragment or
 * NavigatorListener is shared is decided by the providers.
 */
public final class SecondPairFactory implements Factory<TimeRulePresenter> {
    private final Provider<ScreentimeEditRuleFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public SecondPairFactory(Provider<ScreentimeEditRuleFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SecondPairFactory create(Provider<ScreentimeEditRuleFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new SecondPairFactory(firstProvider, secondProvider);
    }

    /**
     * The fragment is the first constructor argument and the listener the second.
     */
    public static TimeRulePresenter newInstance(ScreentimeEditRuleFragment first, NavigatorListener second) {
        return new TimeRulePresenter(first, second);
    }

    @Override
    public TimeRulePresenter get() {
        // Resolution order is fragment, then listener, and a new TimeRulePresenter is created on
        // each call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
