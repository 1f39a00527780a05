/*
 * Typed on BaseFragment rather than BaseFragment3, these setters store an AnalyticsProvider in
 * analyticsProvider and a DispatchingAndroidInjector in androidInjector, each by direct
 * assignment.
 */
package app.screens;

import analytics.AnalyticsProvider;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public abstract class DispatchingInjectorMembers2 implements MembersInjector {
    public static void injectAnalyticsProvider(BaseFragment instance, AnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectAndroidInjector(BaseFragment instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
