/*
 * Static setters for BaseFragment2. The AnalyticsProvider is stored in analyticsProvider2, and the
 * app's own Dispatchers interface, not the kotlinx class of that name, is stored in dispatchers.
 */
package app.screens;

import analytics.AnalyticsProvider;
import app.coroutines.Dispatchers;

import dagger.MembersInjector;

public abstract class ServerMembers implements MembersInjector {
    public static void injectAnalyticsProvider(BaseFragment2 instance, AnalyticsProvider analyticsProvider) {
        instance.analyticsProvider2 = analyticsProvider;
    }

    public static void injectDispatchers(BaseFragment2 instance, Dispatchers dispatchers) {
        instance.dispatchers = dispatchers;
    }
}
