package app.navigation;

import app.intent.ThreeDepProductK;
import app.screens.ChildFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for ChildFragmentPresenter. Each get() asks both providers again, so sharing is governed
 * by provider scope.
 */
public final class TenthPairFactory implements Factory<ChildFragmentPresenter> {
    private final Provider<ChildFragment> firstProvider;
    private final Provider<ThreeDepProductK> secondProvider;

    public TenthPairFactory(Provider<ChildFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TenthPairFactory create(Provider<ChildFragment> firstProvider, Provider<ThreeDepProductK> secondProvider) {
        return new TenthPairFactory(firstProvider, secondProvider);
    }

    /**
     * Static entry point that builds the presenter from already-resolved arguments.
     */
    public static ChildFragmentPresenter newInstance(ChildFragment first, ThreeDepProductK second) {
        return new ChildFragmentPresenter(first, second);
    }

    @Override
    public ChildFragmentPresenter get() {
        // Providers are queried in constructor order on every call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
