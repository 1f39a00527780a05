package app.di2

import android.content.Context
import androidx.room.Room
import app.common.BuildConfig
import app.locale.LocaleProvider
import app.monitoring.RemoteLogger
import app.monitoring.RemoteLoggerProvider
import app.platform.LocaleProviderProvider
import app.platform.SessionProvider
import app.session.Session
import coil.ImageLoader
import com.norrovex.quasar.StarryDatabase
import crypto.CipherFactories
import crypto.Decrypter
import crypto.Hasher
import crypto.aesCbcDecrypter
import crypto.sha256Hasher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Provides core application dependencies
 */
@dagger.Module
abstract class CoreModule {
    @Module
    companion object CoreModuleProvider {
        @Provides
        fun provideSettingsStore(): Decrypter = aesCbcDecrypter(CipherFactories)

        @Provides
        fun provideBuildConfig(): BuildConfig = BuildConfig

        @Provides
        @Singleton
        fun provideRemoteLogger(): RemoteLogger = RemoteLoggerProvider.getInstance()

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
        fun provideStorage(): Hasher = sha256Hasher(Hasher)

        @Provides
        fun provideSession(context: Context, buildConfig: BuildConfig): Session {
            return SessionProvider(context, buildConfig)
        }

        @Provides
        @Singleton
        fun provideDatabase(context: Context): StarryDatabase {
            return Room.databaseBuilder(
                context,
                StarryDatabase::class.java,
                "quasar"
            ).addMigrations(
                StarryDatabase.getMigration1To2(),
                StarryDatabase.getMigration2To3(),
                StarryDatabase.getMigration3To4(),
                StarryDatabase.getMigration4To5(),
                StarryDatabase.getMigration5To6(),
                StarryDatabase.getMigration6To7(),
                StarryDatabase.getMigration7To8(),
                StarryDatabase.getMigration8To9(),
                StarryDatabase.getMigration9To10(),
                StarryDatabase.getMigration10To11(),
                StarryDatabase.getMigration11To12(),
                StarryDatabase.getMigration12To13(),
                StarryDatabase.getMigration13To14(),
                StarryDatabase.getMigration14To15(),
                StarryDatabase.getMigration15To16()
            ).build()
        }
    }
}
