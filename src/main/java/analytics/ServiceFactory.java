/*
 * Dagger factory that builds an AmplitudeAnalyticsPlugin from five injected dependencies: the
 * application, a Context, a StringDecoder, AppInfo and an AmplitudeClient. On every call, get()
 * pulls one value from each provider in that order and hands them to the static provideService,
 * which constructs a new plugin. Nothing is cached here, so each get() yields a fresh plugin.
 */
package analytics;

import android.content.Context;

import com.norrovex.quasar.StarryApplication;

import app.common.StringDecoder;
import app.info.AppInfo;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.amplitude.api.AmplitudeClient;

public final class ServiceFactory implements Factory<AmplitudeAnalyticsPlugin> {
    private final Provider<StarryApplication> applicationProvider;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the StringDecoder that becomes the plugin's third constructor argument.
     */
    private final Provider<StringDecoder> repositoryProvider;
    private final Provider<AppInfo> settingsProvider;
    /**
     * Supplies the AmplitudeClient, the plugin's last constructor argument.
     */
    private final Provider<AmplitudeClient> preferencesProvider;

    public ServiceFactory(Provider<StarryApplication> provider, Provider<Context> provider2, Provider<StringDecoder> provider3, Provider<AppInfo> provider4, Provider<AmplitudeClient> provider5) {
        this.applicationProvider = provider;
        this.contextProvider = provider2;
        this.repositoryProvider = provider3;
        this.settingsProvider = provider4;
        this.preferencesProvider = provider5;
    }

    public static ServiceFactory create(Provider<StarryApplication> provider, Provider<Context> provider2, Provider<StringDecoder> provider3, Provider<AppInfo> provider4, Provider<AmplitudeClient> provider5) {
        return new ServiceFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static AmplitudeAnalyticsPlugin provideService(StarryApplication starryApplication, Context context, StringDecoder secretObfuscator, AppInfo appInfo, AmplitudeClient amplitudeClient) {
        return new AmplitudeAnalyticsPlugin(starryApplication, context, secretObfuscator, appInfo, amplitudeClient);
    }

    @Override
    public AmplitudeAnalyticsPlugin get() {
        // Position matters: each provider feeds the provideService parameter at the same position,
        // whatever the field is named.
        return provideService(this.applicationProvider.get(), this.contextProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get(), this.preferencesProvider.get());
    }
}
