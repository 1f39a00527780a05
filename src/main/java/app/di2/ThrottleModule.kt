/*
 * Supplies one TimedCache shared across the component. It reads time from the singleton
 * TimeProvider2 bound in TimeModule, so TimeModule must be in the same component.
 */
package app.di2

import app.api.service.TimedCache
import app.time.TimeProvider2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides API throttle cache
 */
@dagger.Module
abstract class ThrottleModule {
    @Module
    companion object ThrottleModuleProvider {
        @Provides
        @Singleton
        fun provideThrottle(timeProvider: TimeProvider2): TimedCache {
            return TimedCache(timeProvider, 10 * 1_000L)
        }
    }
}
