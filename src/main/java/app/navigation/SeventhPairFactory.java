package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.BillingSummaryFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for WebUrlPresenter. Each get() resolves the billing summary fragment and
 * ThreeDepProductK again from their providers.
 */
public final class SeventhPairFactory implements Factory<WebUrlPresenter> {
    private final Provider<BillingSummaryFragment> firstProvider;
    private final Provider<ThreeDepProductK> secondProvider;

    public SeventhPairFactory(Provider<BillingSummaryFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SeventhPairFactory create(Provider<BillingSummaryFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        return new SeventhPairFactory(firstProvider, secondProvider);
    }

    /**
     * Static entry point that builds the presenter from already-resolved arguments.
     */
    public static WebUrlPresenter newInstance(BillingSummaryFragment first, ThreeDepProductK second) {
        return new WebUrlPresenter(first, second);
    }

    @Override
    public WebUrlPresenter get() {
        // No caching: both providers are queried, in order, on every call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
