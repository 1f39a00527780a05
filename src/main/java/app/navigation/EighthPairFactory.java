/*
 * Dagger factory that builds a SharedDelegatePresenter from a UnitBrightnessFragment and a
 * NavigatorListener. Both are resolved through providers when get runs.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.UnitBrightnessFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class EighthPairFactory implements Factory<SharedDelegatePresenter> {
    private final Provider<UnitBrightnessFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public EighthPairFactory(Provider<UnitBrightnessFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static EighthPairFactory create(Provider<UnitBrightnessFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new EighthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Lets callers construct the presenter directly from instances they already hold.
     */
    public static SharedDelegatePresenter newInstance(UnitBrightnessFragment first, NavigatorListener second) {
        return new SharedDelegatePresenter(first, second);
    }

    @Override
    public SharedDelegatePresenter get() {
        // Fragment first, then listener, each requested from its provider on this call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
