/*
 * Dagger factory that pairs a BillingSummaryFragment with a NavigatorListener to construct a
 * WebUrlPresenter on each get.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.BillingSummaryFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for WebUrlPresenter. Each get() resolves the billing summary fragment and
 * NavigatorListener again from their providers.
 */
public final class SeventhPairFactory implements Factory<WebUrlPresenter> {
    private final Provider<BillingSummaryFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public SeventhPairFactory(Provider<BillingSummaryFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SeventhPairFactory create(Provider<BillingSummaryFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new SeventhPairFactory(firstProvider, secondProvider);
    }

    /**
     * Bypasses the providers for callers that already hold both instances.
     */
    public static WebUrlPresenter newInstance(BillingSummaryFragment first, NavigatorListener second) {
        return new WebUrlPresenter(first, second);
    }

    @Override
    public WebUrlPresenter get() {
        // The fragment is resolved before the listener, and a new presenter object is returned on
        // every call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
