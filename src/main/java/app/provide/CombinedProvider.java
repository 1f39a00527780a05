package app.provide;

import app.time.TimeProvider;
import app.ui.di.ResourceProvider;

import app.inject.Supplier;

import app.factory.Provider;

/**
 * Builds a new TimeSlotSchedule on each get(); nothing is cached between calls.
 */
public final class CombinedProvider implements Provider<TimeSlotSchedule> {
    private final Supplier<ResourceProvider> first;
    private final Supplier<TimeProvider> second;

    public CombinedProvider(Supplier<ResourceProvider> first, Supplier<TimeProvider> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public TimeSlotSchedule get() {
        // Both suppliers are read on every call, resources first and then time.
        return newInstance(first.get(), second.get());
    }

    public static CombinedProvider of(Supplier<ResourceProvider> first, Supplier<TimeProvider> second) {
        return new CombinedProvider(first, second);
    }

    /**
     * Static factory so callers can build a schedule without going through the suppliers.
     */
    public static TimeSlotSchedule newInstance(ResourceProvider resources, TimeProvider time) {
        return new TimeSlotSchedule(resources, time);
    }
}
