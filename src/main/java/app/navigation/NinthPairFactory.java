/*
 * Dagger factory that builds a SharedDelegateListPresenter from an InternetSettingsFragment and a
 * NavigatorListener obtained through providers.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.InternetSettingsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NinthPairFactory implements Factory<SharedDelegateListPresenter> {
    private final Provider<InternetSettingsFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public NinthPairFactory(Provider<InternetSettingsFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static NinthPairFactory create(Provider<InternetSettingsFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new NinthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Constructs directly from instances the caller already has, in fragment then listener order.
     */
    public static SharedDelegateListPresenter newInstance(InternetSettingsFragment first, NavigatorListener second) {
        return new SharedDelegateListPresenter(first, second);
    }

    @Override
    public SharedDelegateListPresenter get() {
        // Both dependencies are fetched on every call, first the fragment, then NavigatorListener.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
