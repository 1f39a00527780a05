/*
 * Static setters for BaseFragment3 that store an AnalyticsProvider in analyticsProvider and a raw
 * DispatchingAndroidInjector in androidInjector, each by one direct assignment without checks.
 */
package app.screens;

import analytics.AnalyticsProvider;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public abstract class DispatchingInjectorMembers implements MembersInjector {
    public static void injectAnalyticsProvider(BaseFragment3 instance, AnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectAndroidInjector(BaseFragment3 instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
