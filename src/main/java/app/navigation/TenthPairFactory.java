/*
 * Dagger factory that builds a ChildFragmentPresenter from a ChildFragment and a NavigatorListener
 * held as providers.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ChildFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TenthPairFactory implements Factory<ChildFragmentPresenter> {
    private final Provider<ChildFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public TenthPairFactory(Provider<ChildFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TenthPairFactory create(Provider<ChildFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new TenthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Direct construction path taking the fragment and listener in constructor order.
     */
    public static ChildFragmentPresenter newInstance(ChildFragment first, NavigatorListener second) {
        return new ChildFragmentPresenter(first, second);
    }

    @Override
    public ChildFragmentPresenter get() {
        // Both providers are queried again on each call, fragment before listener.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
