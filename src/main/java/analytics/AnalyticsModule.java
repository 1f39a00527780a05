/*
 * Dagger factory that wraps the FirebaseAnalytics instance from its provider in a
 * FirebaseAnalyticsPlugin. get() asks the provider on each call and passes the result to the
 * static provideAnalyticsWrapper, which callers can also use directly with an instance they
 * already hold.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsModule implements Factory<FirebaseAnalyticsPlugin> {
    private final Provider<FirebaseAnalytics> analyticsProvider;

    public AnalyticsModule(Provider<FirebaseAnalytics> provider) {
        this.analyticsProvider = provider;
    }

    public static AnalyticsModule create(Provider<FirebaseAnalytics> provider) {
        return new AnalyticsModule(provider);
    }

    public static FirebaseAnalyticsPlugin provideAnalyticsWrapper(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseAnalyticsPlugin(firebaseAnalytics);
    }

    @Override
    public FirebaseAnalyticsPlugin get() {
        return provideAnalyticsWrapper(this.analyticsProvider.get());
    }
}
