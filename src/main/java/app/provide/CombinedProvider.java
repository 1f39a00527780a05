/*
 * Dagger factory for TimeSlotSchedule: get pulls a ResourceProvider and a TimeProvider from their
 * providers and builds a new schedule through newInstance.
 */
package app.provide;

import app.time.TimeProvider;
import app.ui.di.ResourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CombinedProvider implements Factory<TimeSlotSchedule> {
    private final Provider<ResourceProvider> first;
    private final Provider<TimeProvider> second;

    public CombinedProvider(Provider<ResourceProvider> first, Provider<TimeProvider> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public TimeSlotSchedule get() {
        // Builds a fresh TimeSlotSchedule on every get; the two providers are queried in order,
        // resources first.
        return newInstance(first.get(), second.get());
    }

    public static CombinedProvider of(Provider<ResourceProvider> first, Provider<TimeProvider> second) {
        return new CombinedProvider(first, second);
    }

    public static TimeSlotSchedule newInstance(ResourceProvider resources, TimeProvider time) {
        return new TimeSlotSchedule(resources, time);
    }
}
