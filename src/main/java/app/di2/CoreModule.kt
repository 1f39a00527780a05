/*
 * Supplies app-wide Dagger bindings: crypto helpers, build and locale info, the remote logger, the
 * Coil image loader and the Room database. The providers sit in the companion object, so Dagger
 * can call them without an instance of the abstract module class. Bindings marked @Singleton are
 * built once per component, and the rest are rebuilt on every injection. The image loader needs
 * the unqualified OkHttpClient from NetworkModule, so both modules must be installed in the same
 * component.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.common.BuildConfig
import app.locale.LocaleProvider
import app.platform.LocaleProviderProvider
import app.common.AppInfoProvider
import app.ui.di.ComposedListener
import coil.ImageLoader
import com.norrovex.quasar.StarryDatabase
import crypto.AesCbcArguments
import crypto.CipherFactories
import crypto.Decrypter
import crypto.Hasher
import crypto.aesCbcDecrypter
import crypto.sha256Hasher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import logging.crashlytics.CrashlyticsLogger
import logging.crashlytics.CrashlyticsLoggerProvider
import okhttp3.OkHttpClient

/**
 * Provides core application dependencies
 */
@dagger.Module
abstract class CoreModule {
    @Module
    companion object CoreModuleProvider {
        /**
         * Unscoped, so every injection point gets a fresh AES-CBC decrypter from CipherFactories.
         */
        @Provides
        fun provideSettingsStore(): Decrypter<AesCbcArguments> = CipherFactories.aesCbcDecrypter()

        @Provides
        fun provideBuildConfig(): BuildConfig = BuildConfig

        @Provides
        @Singleton
        fun provideRemoteLogger(): CrashlyticsLogger = CrashlyticsLoggerProvider.createLogger()

        @Provides
        @Singleton
        fun provideImageLoader(
            context: Context,
            okHttpClient: OkHttpClient
        ): ImageLoader = ImageLoader.Builder(context)
            .okHttpClient(okHttpClient)
            .build()

        @Provides
        fun provideLocaleProvider(): LocaleProvider = LocaleProviderProvider

        @Provides
        fun provideStorage(): Hasher = Hasher.sha256Hasher()

        /**
         * Returns an AppInfoProvider under the ComposedListener type, and its BuildConfig argument
         * is the object bound by provideBuildConfig.
         */
        @Provides
        fun provideSession(context: Context, buildConfig: BuildConfig): ComposedListener {
            return AppInfoProvider(context, buildConfig)
        }

        /**
         * Scoped as a singleton, so every DAO in DaoProvider comes from one Room instance. Room
         * runs the registered migrations in sequence when it opens the database. For example, a
         * database at version 5 goes through MIGRATION_5_6 and every step up to MIGRATION_15_16.
         * If a stored version has no migration path, Room throws when the database opens, so each
         * new schema version needs its step added to this list.
         */
        @Provides
        @Singleton
        fun provideDatabase(context: Context): StarryDatabase {
            return Room.databaseBuilder(
                context,
                StarryDatabase::class.java,
                "quasar"
            ).addMigrations(
                StarryDatabase.Migrations.MIGRATION_1_2,
                StarryDatabase.Migrations.MIGRATION_2_3,
                StarryDatabase.Migrations.MIGRATION_3_4,
                StarryDatabase.Migrations.MIGRATION_4_5,
                StarryDatabase.Migrations.MIGRATION_5_6,
                StarryDatabase.Migrations.MIGRATION_6_7,
                StarryDatabase.Migrations.MIGRATION_7_8,
                StarryDatabase.Migrations.MIGRATION_8_9,
                StarryDatabase.Migrations.MIGRATION_9_10,
                StarryDatabase.Migrations.MIGRATION_10_11,
                StarryDatabase.Migrations.MIGRATION_11_12,
                StarryDatabase.Migrations.MIGRATION_12_13,
                StarryDatabase.Migrations.MIGRATION_13_14,
                StarryDatabase.Migrations.MIGRATION_14_15,
                StarryDatabase.Migrations.MIGRATION_15_16
            ).build()
        }
    }
}
