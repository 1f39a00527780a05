package app.di2

import app.time.Clock
import app.time.ClockFactories
import app.time.TimeProvider
import app.time.TimeProviders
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
        fun provideTimeProvider(): TimeProvider =
            TimeProviders.createDefault()

        @Provides
        @Singleton
        fun provideClock(timeProvider: TimeProvider): Clock =
            ClockFactories.create(timeProvider)
    }
}
