/*
 * Builds the app's networking graph for Dagger: a singleton OkHttpClient with 30-second read and
 * write timeouts and a connectivity interceptor, plus "local", "local_host" and "cloud" OkHttp
 * variants that each extend a plain "base" client with auth and timeout interceptors. Ktor
 * HttpClients wrap one of these OkHttp clients and decode JSON with a shared Json instance, whose
 * SerializersModule registers two contextual serializers. Each API binding pairs the unnamed
 * HttpClient with a private PathSource that reads one URL from UrlConfig.
 */
package app.di2

import api.serializers.AppointmentCategorySerializer
import api.serializers.AvailableAppointmentTimesSerializer
import app.cloudapi.AccountApi
import app.cloudapi.CloudApi
import app.cloudapi.DeviceApi
import app.cloudapi.DiagnosticsApi
import app.cloudapi.SystemApi
import app.cloud2.CloudApi2
import app.cloud2.CloudApi as CloudApiClient
import app.cloud2.CpeClient
import app.cloud2.StatsApiClient
import app.cloud2.TelvatixStatsClient
import app.component.PathSource
import app.connectivity.UnsafeSslConfig
import app.connectivity.UrlConfig
import app.network.BaseUrlInterceptor
import app.network.ConnectivityInterceptor
import app.network.CredentialsAuthInterceptor
import app.network.SingleTokenAuthInterceptor
import app.network.TimeoutInterceptor
import app.network.UnauthorizedLogoutInterceptor
import com.norrovex.quasar.api.model.cloud.AppointmentCategory
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.http.Url
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides network-related dependencies
 */
@dagger.Module
abstract class NetworkModule {
    @Module
    companion object NetworkModuleProvider {
        @Provides
        @Singleton
        fun provideNetworkClient(networkAvailableInterceptor: ConnectivityInterceptor): OkHttpClient {
            // Unnamed client used by the default HttpClient, and the only one here that gets the
            // ConnectivityInterceptor; clients derived from "base" do not include it.
            return OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(networkAvailableInterceptor)
                .build()
        }

        @Provides
        @Singleton
        fun provideSerializersModule(
            availableTimeSlotSerializer: AvailableAppointmentTimesSerializer,
            appointmentCategorySerializer: AppointmentCategorySerializer
        ): SerializersModule = SerializersModule {
            contextual(AvailableAppointmentTimes.AvailableAppointmentSlot::class, availableTimeSlotSerializer)
            contextual(AppointmentCategory::class, appointmentCategorySerializer)
        }

        /**
         * All five API providers take the unnamed HttpClient, so their calls go through the
         * connectivity-checked client rather than the "local" or "cloud" ones.
         */
        @Provides
        @Singleton
        fun provideSlotApi(
            httpClient: HttpClient,
            urlConfig: UrlConfig
        ): SystemApi = StatsApiClient(WebsocketUrlProvider(urlConfig), httpClient)

        @Provides
        @Singleton
        fun provideCategoryApi(
            httpClient: HttpClient,
            urlConfig: UrlConfig
        ): AccountApi = TelvatixStatsClient(StatusUrlProvider(urlConfig), httpClient)

        @Provides
        @Singleton
        fun provideAppointmentApi(
            httpClient: HttpClient,
            urlConfig: UrlConfig
        ): CloudApi = CloudApiClient(PrimaryUrlProvider(urlConfig), httpClient)

        @Provides
        @Singleton
        fun provideBookingApi(
            httpClient: HttpClient,
            urlConfig: UrlConfig
        ): DeviceApi = CpeClient(BackupUrlProvider(urlConfig), httpClient)

        @Provides
        @Singleton
        fun provideProfileApi(
            httpClient: HttpClient,
            urlConfig: UrlConfig
        ): DiagnosticsApi = CloudApi2(CdnUrlProvider(urlConfig), httpClient)

        /**
         * Setting preconfigured makes Ktor run on the given OkHttpClient instance, so its timeouts
         * and interceptors apply to every request.
         */
        @Provides
        @Singleton
        fun provideDefaultHttpClient(json: Json, okHttpClient: OkHttpClient): HttpClient {
            return HttpClient(OkHttp) {
                engine {
                    preconfigured = okHttpClient
                }
                install(ContentNegotiation) {
                    json(json)
                }
            }
        }

        /**
         * Same construction as the default client, but wraps the "local" OkHttp client, which adds
         * credential auth and the timeout interceptor.
         */
        @Provides
        @Singleton
        @Named("local")
        fun provideLocalHttpClient(json: Json, @Named("local") okHttpClient: OkHttpClient): HttpClient {
            return HttpClient(OkHttp) {
                engine {
                    preconfigured = okHttpClient
                }
                install(ContentNegotiation) {
                    json(json)
                }
            }
        }

        /**
         * Wraps the "cloud" OkHttp client, so requests carry the single-token auth and pass
         * through the unauthorized-logout network interceptor.
         */
        @Provides
        @Singleton
        @Named("cloud")
        fun provideCloudHttpClient(json: Json, @Named("cloud") okHttpClient: OkHttpClient): HttpClient {
            return HttpClient(OkHttp) {
                engine {
                    preconfigured = okHttpClient
                }
                install(ContentNegotiation) {
                    json(json)
                }
            }
        }

        /**
         * Single Json shared by all three HttpClients, so the contextual serializers and parsing
         * flags are the same everywhere.
         */
        @Provides
        @Singleton
        fun provideJson(module: SerializersModule): Json {
            // Extra response fields are skipped, null properties are left out when encoding,
            // missing nullable fields decode as null, and lenient parsing accepts non-strict JSON.
            return Json {
                serializersModule = module
                ignoreUnknownKeys = true
                explicitNulls = false
                isLenient = true
            }
        }

        /**
         * Not scoped, and neither is the "base" provider, so each injection point gets a newly
         * built client. Application interceptors run in the order added, so the auth interceptor
         * sees the request before the timeout interceptor.
         */
        @Provides
        @Named("local")
        fun createUnsafeLocalClient(
            @Named("base") baseOkHttpClient: OkHttpClient,
            unsafeSSLConfig: UnsafeSslConfig,
            localAuthInterceptor: CredentialsAuthInterceptor,
            timeoutInterceptor: TimeoutInterceptor
        ): OkHttpClient {
            return baseOkHttpClient.newBuilder()
                .addInterceptor(localAuthInterceptor)
                .addInterceptor(timeoutInterceptor)
                .build()
        }

        @Provides
        @Named("local_host")
        fun createLocalHostClient(
            @Named("base") baseOkHttpClient: OkHttpClient,
            unsafeSSLConfig: UnsafeSslConfig,
            localAuthInterceptor: CredentialsAuthInterceptor,
            localHostInterceptor: BaseUrlInterceptor,
            timeoutInterceptor: TimeoutInterceptor
        ): OkHttpClient {
            // BaseUrlInterceptor runs after auth and before the timeout interceptor.
            return baseOkHttpClient.newBuilder()
                .addInterceptor(localAuthInterceptor)
                .addInterceptor(localHostInterceptor)
                .addInterceptor(timeoutInterceptor)
                .build()
        }

        /**
         * Built with OkHttp's default settings and no interceptors, so each named variant adds
         * only what its own provider lists.
         */
        @Provides
        @Named("base")
        fun createOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder().build()
        }

        @Provides
        @Named("cloud")
        fun createCloudClient(
            @Named("base") baseOkHttpClient: OkHttpClient,
            cloudAuthInterceptor: SingleTokenAuthInterceptor,
            timeoutInterceptor: TimeoutInterceptor,
            cloudAuthCheckInterceptor: UnauthorizedLogoutInterceptor
        ): OkHttpClient {
            // The network interceptor runs after both application interceptors, on each request
            // actually sent over the network, and is not invoked for responses served from cache.
            return baseOkHttpClient.newBuilder()
                .addInterceptor(cloudAuthInterceptor)
                .addInterceptor(timeoutInterceptor)
                .addNetworkInterceptor(cloudAuthCheckInterceptor)
                .build()
        }
    }

    /**
     * UrlConfig is queried on every invoke instead of being captured at construction, so each call
     * builds a new Url from the current value.
     */
    private class PrimaryUrlProvider(private val urlConfig: UrlConfig) : PathSource {
        override fun invoke() = Url(urlConfig.apiUrl())
    }

    /**
     * Reads the same apiUrl as PrimaryUrlProvider.
     */
    private class BackupUrlProvider(private val urlConfig: UrlConfig) : PathSource {
        override fun invoke() = Url(urlConfig.apiUrl())
    }

    private class CdnUrlProvider(private val urlConfig: UrlConfig) : PathSource {
        override fun invoke() = Url(urlConfig.cdnUrl())
    }

    /**
     * Supplies the websocket URL to StatsApiClient via provideSlotApi.
     */
    private class WebsocketUrlProvider(private val urlConfig: UrlConfig) : PathSource {
        override fun invoke(): Url {
            return Url(urlConfig.websocketUrl())
        }
    }

    /**
     * Supplies the status URL to TelvatixStatsClient via provideCategoryApi.
     */
    private class StatusUrlProvider(private val urlConfig: UrlConfig) : PathSource {
        override fun invoke(): Url {
            return Url(urlConfig.statusUrl())
        }
    }
}
