/*
 * Dagger factory that joins the Amplitude and Firebase plugins into one CompositeAnalyticsPlugin.
 * get() resolves both providers on each call, Amplitude first, and passes them to the static
 * provideTracker, which can also take plugins that are already built.
 */
package analytics;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TrackerFactory implements Factory<CompositeAnalyticsPlugin> {
    private final Provider<AmplitudeAnalyticsPlugin> firstProvider;
    private final Provider<FirebaseAnalyticsPlugin> secondProvider;

    public TrackerFactory(Provider<AmplitudeAnalyticsPlugin> provider, Provider<FirebaseAnalyticsPlugin> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static TrackerFactory create(Provider<AmplitudeAnalyticsPlugin> provider, Provider<FirebaseAnalyticsPlugin> provider2) {
        return new TrackerFactory(provider, provider2);
    }

    public static CompositeAnalyticsPlugin provideTracker(AmplitudeAnalyticsPlugin amplitudeAnalyticsPlugin, FirebaseAnalyticsPlugin firebaseAnalyticsPlugin) {
        // The constructor takes the Amplitude plugin first, then the Firebase plugin.
        return new CompositeAnalyticsPlugin(amplitudeAnalyticsPlugin, firebaseAnalyticsPlugin);
    }

    @Override
    public CompositeAnalyticsPlugin get() {
        return provideTracker(this.firstProvider.get(), this.secondProvider.get());
    }
}
