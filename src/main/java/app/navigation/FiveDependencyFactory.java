/*
 * Dagger factory for AlertPresenter. It holds five providers and asks each one in turn when get
 * runs, then passes the results in a fixed order to the constructor.
 */
package app.navigation;

import android.content.Context;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.ScreenDependency;
import app.ui.di.ResourceProvider;
import analytics.AnalyticsProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FiveDependencyFactory implements Factory<AlertPresenter> {
    /**
     * The five provider fields are listed in the same order as the AlertPresenter constructor
     * arguments.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ScreenDependency> firstProvider;
    private final Provider<NavigatorListener> secondProvider;
    private final Provider<ResourceProvider> thirdProvider;
    private final Provider<AnalyticsProvider> fourthProvider;

    public FiveDependencyFactory(Provider<Context> contextProvider, Provider<ScreenDependency> firstProvider, Provider<NavigatorListener> secondProvider, Provider<ResourceProvider> thirdProvider, Provider<AnalyticsProvider> fourthProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static FiveDependencyFactory create(Provider<Context> contextProvider, Provider<ScreenDependency> firstProvider, Provider<NavigatorListener> secondProvider, Provider<ResourceProvider> thirdProvider, Provider<AnalyticsProvider> fourthProvider) {
        return new FiveDependencyFactory(contextProvider, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Arguments go to AlertPresenter in the order context, screen dependency, listener, resources,
     * analytics. Reordering them here without changing that constructor would pass values to the
     * wrong parameters.
     */
    public static AlertPresenter newInstance(Context context, ScreenDependency first, NavigatorListener second, ResourceProvider third, AnalyticsProvider fourth) {
        return new AlertPresenter(context, first, second, third, fourth);
    }

    @Override
    public AlertPresenter get() {
        // Providers are resolved left to right on each call. Any provider that throws stops
        // construction before AlertPresenter is created.
        return newInstance(contextProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
