/*
 * Dagger factory for SupportPresenter2. It combines a HomeFragment, a NavigatorListener and a
 * HelpCenterNavigator. The HelpCenterNavigator type is the one ContextServiceFactory builds, so
 * whatever provider is wired here supplies it on each get.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.HomeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TripleDependencyFactory implements Factory<SupportPresenter2> {
    private final Provider<HomeFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;
    /**
     * Supplies the HelpCenterNavigator passed as the third constructor argument.
     */
    private final Provider<HelpCenterNavigator> thirdProvider;

    public TripleDependencyFactory(Provider<HomeFragment> firstProvider, Provider<NavigatorListener> secondProvider, Provider<HelpCenterNavigator> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleDependencyFactory create(Provider<HomeFragment> firstProvider, Provider<NavigatorListener> secondProvider, Provider<HelpCenterNavigator> thirdProvider) {
        return new TripleDependencyFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Argument order must match the SupportPresenter2 constructor: fragment, NavigatorListener,
     * then navigator.
     */
    public static SupportPresenter2 newInstance(HomeFragment first, NavigatorListener second, HelpCenterNavigator third) {
        // A new presenter is created from the three given instances with no provider lookup.
        return new SupportPresenter2(first, second, third);
    }

    @Override
    public SupportPresenter2 get() {
        // The three providers are resolved in field order on every call. One that throws prevents
        // the presenter from being created.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
