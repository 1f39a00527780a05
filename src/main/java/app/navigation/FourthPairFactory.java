/*
 * Dagger factory that builds a SettingsDeleteNavigator from a DhcpReservationFragment and a
 * NavigatorListener held as providers.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.DhcpReservationFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FourthPairFactory implements Factory<SettingsDeleteNavigator> {
    private final Provider<DhcpReservationFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public FourthPairFactory(Provider<DhcpReservationFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FourthPairFactory create(Provider<DhcpReservationFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new FourthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Builds from supplied instances, with the fragment first as the SettingsDeleteNavigator
     * constructor expects.
     */
    public static SettingsDeleteNavigator newInstance(DhcpReservationFragment first, NavigatorListener second) {
        return new SettingsDeleteNavigator(first, second);
    }

    @Override
    public SettingsDeleteNavigator get() {
        // Both dependencies are resolved fresh per call, first the fragment, then
        // NavigatorListener.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
