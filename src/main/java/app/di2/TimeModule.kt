/*
 * Binds the two clock types as singletons. TimeProvider is created from the TimeProvider2
 * instance, so both bindings come from one source, and TimeProvider2 must be bound wherever
 * TimeProvider is needed.
 */
package app.di2

import app.time.TimeProvider
import app.time.TimeProvider2
import app.time.createTimeProvider
import app.time.createTimeProvider2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides time-related dependencies
 */
@dagger.Module
abstract class TimeModule {
    @Module
    companion object TimeModuleProvider {
        @Provides
        @Singleton
        fun provideTimeProvider(): TimeProvider2 =
            createTimeProvider2()

        @Provides
        @Singleton
        fun provideClock(timeProvider: TimeProvider2): TimeProvider =
            createTimeProvider(timeProvider)
    }
}
