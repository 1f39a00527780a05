/*
 * Wires the app's object graph with Dagger. AppComponentImpl builds the application-wide providers
 * once, in its constructor, and injects the StarryApplication. Subcomponents inject individual
 * activities, fragments and the socket and push services, and each keeps a reference to the app
 * component so it can read that component's provider fields and helper methods directly. The
 * WiFi-networks and billing activity subcomponents each build an injector map that extends the
 * app-level entries with their own fragment's factory, so a fragment injected under them resolves
 * through that map. Providers wrapped in DoubleCheck hand out one cached object per component,
 * while the private helper methods construct a new object on every call.
 */
package app.di;

import screens.WiFiNetworksFragment;
import screens.WiFiNetworksFragment_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.StarryDatabase;
import com.norrovex.quasar.service.PushNotificationService;
import com.norrovex.quasar.ui.activity.BillingActivity;
import com.norrovex.quasar.ui.activity.DeepLinkForwardingActivity;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity;
import com.norrovex.quasar.ui.activity.ErrorActivity;
import com.norrovex.quasar.ui.activity.LauncherActivity;
import com.norrovex.quasar.ui.activity.MainActivity;
import com.norrovex.quasar.ui.activity.PairStationActivity;
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity;
import com.norrovex.quasar.ui.activity.ReferralActivity;
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity;
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity;
import com.norrovex.quasar.ui.activity.SignInActivity;
import com.norrovex.quasar.ui.activity.WebViewActivity;
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;
import com.norrovex.quasar.web.socket.SocketService;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import viewmodels.WiFiNetworksActivityViewModel_Factory;
import viewmodels.WiFiNetworksViewModel_Factory;

import java.util.Map;

/**
 * Acts as the container for the private nested component, factory and subcomponent classes below;
 * none of them are reachable from outside this class.
 */
public abstract class DaggerAppComponent {

    /**
     * Injects a fragments.NestedFragment created under a host subcomponent; it keeps the fragment
     * it was built for, and every presenter it makes is bound to that instance.
     */
    private static final class NestedFragmentSubcomponentImpl implements bindings.NestedFragmentSubcomponent {
        private final NestedFragmentSubcomponentImpl nestedFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final HostSubcomponentImpl hostSubcomponentImpl;
        private final fragments.NestedFragment nestedFragment;

        /**
         * Builds a new presenter on every call from the static app scope and the fragment captured
         * by the constructor, not the fragment later passed to inject, so the two must be the same
         * object for the presenter to point at the injected fragment.
         */
        private presenters.NestedFragmentPresenter nestedFragmentPresenter() {
            return new presenters.NestedFragmentPresenter(modules.AppModule_ProvideAppScopeFactory.provideAppScope(), nestedFragment);
        }

        /**
         * First hands the fragment and the host subcomponent's dispatching injector to pg.e_2.a,
         * then sets the presenter through the members injector; the same fragment is returned so
         * callers can chain.
         */
        private fragments.NestedFragment injectNestedFragment(fragments.NestedFragment fragment) {
            pg.e_2.a(fragment, hostSubcomponentImpl.dispatchingAndroidInjector());
            fragments.NestedFragment_MembersInjector.injectPresenter(fragment, nestedFragmentPresenter());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((fragments.NestedFragment) instance);
        }

        public void injectMembers(fragments.NestedFragment fragment) {
            injectNestedFragment(fragment);
        }

        /**
         * Only stores references and builds no providers, so creating this subcomponent is cheap
         * and all object construction happens at injection time.
         */
        private NestedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, HostSubcomponentImpl hostSubcomponentImpl,
                fragments.NestedFragment nestedFragment) {
            this.appComponentImpl = appComponentImpl;
            this.hostSubcomponentImpl = hostSubcomponentImpl;
            this.nestedFragment = nestedFragment;
        }
    }

    /**
     * Creates one BillingActivitySubcomponentImpl per call, each sharing the single app component
     * passed to this factory.
     */
    private static final class BillingActivitySubcomponentFactory implements modules.BillingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BillingActivity) instance);
        }

        public modules.BillingActivitySubcomponent createSubcomponent(BillingActivity activity) {
            // Throws NullPointerException on a null activity, so a subcomponent is never created
            // around a missing activity.
            Preconditions.checkNotNull(activity);
            return new BillingActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private BillingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Same shape as the billing factory: one new ErrorActivitySubcomponentImpl per activity, all
     * sharing the given app component.
     */
    private static final class ErrorActivitySubcomponentFactory implements modules.ErrorActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((ErrorActivity) instance);
        }

        public modules.ErrorActivitySubcomponent createSubcomponent(ErrorActivity activity) {
            // A null activity is rejected here, after create(Object) has already let it through
            // its cast.
            Preconditions.checkNotNull(activity);
            return new ErrorActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private ErrorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Root component: holds every application-wide provider, builds them in its constructor
     * through initialize and initialize2, and injects the StarryApplication. Subcomponents read
     * its provider fields and call its helper methods directly rather than through an interface.
     */
    private static final class AppComponentImpl implements di.AppComponent {
        /**
         * Providers assigned through DoubleCheck.provider return a single cached instance for the
         * life of this component; plain factory assignments go back to their factory on each
         * get(). Which kind a field holds is decided only where it is assigned, so check the
         * assignment before assuming an object is shared.
         */
        private Provider appointmentSourceProvider;
        private Provider networkRepositoryProvider;
        private Provider eventDispatcherProvider;
        private Provider stationDaoProvider;
        private Provider appStateProvider;
        private Provider stationLocalSourceProvider;
        private Provider featureFlagsProvider;
        private Provider stationServiceProvider;
        private Provider environmentProvider;
        private Provider stationChannelProvider;
        private Provider sharedPreferencesProvider;
        private Provider sessionStateProvider;
        private Provider stationEventParserProvider;
        private Provider analyticsTrackerProvider;
        private Provider stationRepositoryProvider;
        private Provider localeManagerProvider;
        private Provider profileDaoProvider;
        private Provider notificationChannelsProvider;
        private Provider profileLocalSourceProvider;
        private Provider secretCipherProvider;
        private Provider profileServiceProvider;
        private Provider ioDispatcherProvider;
        private Provider profileStorageProvider;
        private Provider networkConfigProvider;
        private Provider lifecycleObserverProvider;
        private Provider profileRepositoryProvider;
        private Provider sessionServiceProvider;
        private Provider sessionRefresherProvider;
        private Provider sessionRepositoryFactory;
        private Provider apiClientProvider;
        private Provider keyValueStoreProvider;
        private Provider sessionRepositoryProvider;
        private Provider appointmentServiceProvider;
        private Provider appointmentChannelProvider;
        private Provider clockProvider;
        private Provider appointmentEventParserProvider;
        private Provider homeRepositoryProvider;
        private Provider appointmentRepositoryProvider;
        private Provider socketClientProvider;
        private Provider jsonConverterProvider;
        private Provider usageStoreProvider;
        private Provider reservationDaoProvider;
        private Provider sessionManagerProvider;
        private Provider reservationLocalSourceProvider;
        private Provider reservationServiceProvider;
        private Provider reservationRepositoryProvider;
        private Provider notificationDispatcherProvider;
        private Provider authInterceptorProvider;
        private Provider permissionCheckerProvider;
        private Provider tokenStoreProvider;
        private Provider apiServiceProvider;
        private Provider crashReporterProvider;
        private Provider accountRemoteSourceProvider;
        private Provider launcherActivitySubcomponentFactoryProvider;
        private Provider starryDatabaseProvider;
        private Provider sessionApiProvider;
        private Provider deepLinkForwardingActivitySubcomponentFactoryProvider;
        private Provider deviceServiceProvider;
        private Provider mainActivitySubcomponentFactoryProvider;
        private Provider deviceDaoProvider;
        private Provider webViewActivitySubcomponentFactoryProvider;
        private Provider deviceMapperProvider;
        private Provider referralActivitySubcomponentFactoryProvider;
        private Provider deviceLocalSourceProvider;
        private Provider signInActivitySubcomponentFactoryProvider;
        private Provider deviceRepositoryProvider;
        private Provider screentimeRuleActivitySubcomponentFactoryProvider;
        private Provider settingsStorageProvider;
        private Provider portForwardingCreateItemActivitySubcomponentFactoryProvider;
        private Provider httpClientProvider;
        private Provider settingsStoreProvider;
        private Provider dhcpCreateReservationActivitySubcomponentFactoryProvider;
        private Provider errorHandlerProvider;
        private Provider billingRemoteSourceProvider;
        private Provider pairStationActivitySubcomponentFactoryProvider;
        private Provider referralRemoteSourceProvider;
        private Provider errorActivitySubcomponentFactoryProvider;
        private Provider connectivityMonitorProvider;
        private Provider planStoreProvider;
        private Provider rescheduleAppointmentActivitySubcomponentFactoryProvider;
        private Provider planServiceProvider;
        private Provider billingActivitySubcomponentFactoryProvider;
        private Provider imageLoaderProvider;
        private Provider wiFiNetworksActivitySubcomponentFactoryProvider;
        private Provider presenceParserProvider;
        private Provider socketServiceSubcomponentFactoryProvider;
        private Provider presenceStoreProvider;
        private Provider pushNotificationServiceSubcomponentFactoryProvider;
        private Provider serviceRemoteSourceProvider;
        private Provider applicationContextProvider;
        private Provider appointmentRemoteSourceProvider;
        private Provider networkDaoProvider;
        private Provider networkLocalSourceProvider;
        private Provider networkServiceProvider;
        private Provider jsonSerializerProvider;
        private Provider networkChannelProvider;
        private Provider networkEventParserProvider;
        /**
         * Kept so the on-demand helper methods below can build storages, DAOs and configuration
         * long after construction has finished.
         */
        private final modules.AppModule appModule;
        private final StarryApplication starryApplication;
        private final modules.DatabaseModule databaseModule;

        /**
         * Second half of provider setup. It reads provider fields it never assigns, such as
         * environmentProvider, eventDispatcherProvider, httpClientProvider,
         * sessionManagerProvider, apiClientProvider and connectivityMonitorProvider. Each factory
         * captures a field's value at the moment its create call runs, so those fields must
         * already hold providers when this method starts; a later reassignment of a field would
         * not reach factories built here.
         */
        private void initialize2(modules.AppModule appModule, modules.SocketModule socketModule,
                modules.DatabaseModule databaseModule, StarryApplication application) {
            // The chained assignment stores the memoized interceptor in its field and keeps a
            // local; the token store factory receives that same DoubleCheck provider, so it and
            // every other consumer see one interceptor instance.
            Provider authInterceptor = authInterceptorProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideAuthInterceptorFactory.create(environmentProvider,
                            core.DeviceInfo_Factory.create(), networkConfigProvider, time.SystemClock_Factory.create()));
            tokenStoreProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideTokenStoreFactory.create(eventDispatcherProvider, authInterceptor));
            // Has to be assigned before the account, billing, referral, service and appointment
            // remote sources below, because each of those factories takes its current value.
            apiServiceProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideApiServiceFactory.create(httpClientProvider, jsonSerializerProvider));
            accountRemoteSourceProvider = DoubleCheck.provider(remote.AccountRemoteSource_Factory.create(
                    remote.ErrorParser_Factory.create(), apiServiceProvider, ioDispatcherProvider));
            sessionApiProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideSessionApiFactory.create(httpClientProvider, jsonSerializerProvider));
            // The device, plan, network, station, appointment and reservation services all take
            // the same four providers in the same order: API client, error handler, session
            // manager and application context.
            deviceServiceProvider = DoubleCheck.provider(services.DeviceService_Factory.create(apiClientProvider,
                    errorHandlerProvider, sessionManagerProvider, applicationContextProvider));
            // Not wrapped in DoubleCheck, so each get() asks the database module for the DAO
            // again; the database itself comes from starryDatabaseProvider.
            deviceDaoProvider = modules.DatabaseModule_ProvideDeviceDaoFactory.create(databaseModule, starryDatabaseProvider);
            // Assigns the field and keeps a typed local in one expression; the device local source
            // receives the local, so field and argument are the same unscoped mapper factory.
            mappers.DeviceMapper_Factory deviceMapper = (mappers.DeviceMapper_Factory) (deviceMapperProvider =
                    mappers.DeviceMapper_Factory.create(modules.AppModule_ProvideJsonFactory.create()));
            local.DeviceLocalSource_Factory deviceLocalSource = (local.DeviceLocalSource_Factory) (deviceLocalSourceProvider =
                    local.DeviceLocalSource_Factory.create(deviceDaoProvider, deviceMapper));
            // Memoized: every consumer gets the one repository built from the cached device
            // service, the unscoped local source and the connectivity monitor.
            deviceRepositoryProvider = DoubleCheck.provider(data.DeviceRepositoryImpl_Factory.create(deviceServiceProvider,
                    deviceLocalSource, connectivityMonitorProvider));
            // Unscoped storage factory; the memoized settings store below receives this provider
            // rather than a storage instance.
            settingsStorageProvider = storage.SettingsStorage_Factory.create(sharedPreferencesProvider,
                    modules.AppModule_ProvideJsonFactory.create());
            settingsStoreProvider = DoubleCheck.provider(stores.SettingsStore_Factory.create(sessionManagerProvider,
                    socketClientProvider, ioDispatcherProvider, modules.AppModule_ProvideJsonFactory.create(),
                    settingsStorageProvider));
            billingRemoteSourceProvider = DoubleCheck.provider(remote.BillingRemoteSource_Factory.create(
                    remote.ErrorParser_Factory.create(), apiServiceProvider, ioDispatcherProvider));
            referralRemoteSourceProvider = DoubleCheck.provider(remote.ReferralRemoteSource_Factory.create(
                    remote.ErrorParser_Factory.create(), apiServiceProvider, ioDispatcherProvider));
            planStoreProvider = DoubleCheck.provider(
                    stores.PlanStore_Factory.create(sessionManagerProvider, socketClientProvider, ioDispatcherProvider));
            planServiceProvider = DoubleCheck.provider(services.PlanService_Factory.create(apiClientProvider,
                    errorHandlerProvider, sessionManagerProvider, applicationContextProvider));
            // The image cache factory is created inline and not stored in any field, so it is
            // reachable only through the image loader.
            imageLoaderProvider = DoubleCheck.provider(imaging.ImageLoader_Factory.create(caching.ImageCache_Factory.create()));
            realtime.PresenceParser_Factory presenceParser = (realtime.PresenceParser_Factory) (presenceParserProvider =
                    realtime.PresenceParser_Factory.create(modules.AppModule_ProvideJsonFactory.create()));
            // The presence store gets the typed local assigned just above, which is the same
            // factory now held in presenceParserProvider.
            presenceStoreProvider = DoubleCheck.provider(stores.PresenceStoreImpl_Factory.create(sessionManagerProvider,
                    socketClientProvider, ioDispatcherProvider, presenceParser));
            serviceRemoteSourceProvider = DoubleCheck.provider(remote.ServiceRemoteSource_Factory.create(
                    apiServiceProvider, ioDispatcherProvider, remote.ErrorParser_Factory.create()));
            appointmentRemoteSourceProvider = DoubleCheck.provider(scheduling.AppointmentRemoteSource_Factory.create(
                    remote.ErrorParser_Factory.create(), apiServiceProvider, ioDispatcherProvider));
            // The DAO provider is assigned inside the argument list, so networkDaoProvider is set
            // just before networkLocalSourceProvider; neither is memoized, while the network
            // service after them is. The station, profile and reservation setups below repeat this
            // pattern.
            networkLocalSourceProvider = local.NetworkLocalSource_Factory.create(networkDaoProvider =
                    modules.DatabaseModule_ProvideNetworkDaoFactory.create(databaseModule, starryDatabaseProvider),
                    mappers.NetworkMapper_Factory.create());
            networkServiceProvider = DoubleCheck.provider(services.NetworkService_Factory.create(apiClientProvider,
                    errorHandlerProvider, sessionManagerProvider, applicationContextProvider));
            // Socket channels and event parsers come unscoped from socketModule; only the
            // repository that combines them with the local source and service is memoized.
            networkChannelProvider = modules.SocketModule_ProvideNetworkChannelFactory.create(socketModule);
            modules.SocketModule_ProvideNetworkEventParserFactory networkEventParser =
                    (modules.SocketModule_ProvideNetworkEventParserFactory) (networkEventParserProvider =
                            modules.SocketModule_ProvideNetworkEventParserFactory.create(socketModule));
            networkRepositoryProvider = DoubleCheck.provider(data.NetworkRepositoryImpl_Factory.create(
                    networkLocalSourceProvider, networkServiceProvider, networkChannelProvider, networkEventParser,
                    connectivityMonitorProvider));
            stationLocalSourceProvider = local.StationLocalSource_Factory.create(stationDaoProvider =
                    modules.DatabaseModule_ProvideStationDaoFactory.create(databaseModule, starryDatabaseProvider),
                    mappers.StationMapper_Factory.create());
            stationServiceProvider = DoubleCheck.provider(services.StationService_Factory.create(apiClientProvider,
                    errorHandlerProvider, sessionManagerProvider, applicationContextProvider));
            stationChannelProvider = modules.SocketModule_ProvideStationChannelFactory.create(socketModule);
            modules.SocketModule_ProvideStationEventParserFactory stationEventParser =
                    (modules.SocketModule_ProvideStationEventParserFactory) (stationEventParserProvider =
                            modules.SocketModule_ProvideStationEventParserFactory.create(socketModule));
            stationRepositoryProvider = DoubleCheck.provider(data.StationRepositoryImpl_Factory.create(
                    stationLocalSourceProvider, stationServiceProvider, stationChannelProvider, stationEventParser,
                    connectivityMonitorProvider));
            profileLocalSourceProvider = local.ProfileLocalSource_Factory.create(profileDaoProvider =
                    modules.DatabaseModule_ProvideProfileDaoFactory.create(databaseModule, starryDatabaseProvider),
                    mappers.ProfileMapper_Factory.create());
            // Unlike the other services here, the profile service takes only the API client
            // provider.
            profileServiceProvider = DoubleCheck.provider(services.ProfileService_Factory.create(apiClientProvider));
            storage.ProfileStorage_Factory profileStorage = (storage.ProfileStorage_Factory) (profileStorageProvider =
                    storage.ProfileStorage_Factory.create(sharedPreferencesProvider));
            profileRepositoryProvider = DoubleCheck.provider(data.ProfileRepositoryImpl_Factory.create(
                    profileLocalSourceProvider, profileServiceProvider, profileStorage));
            sessionServiceProvider = DoubleCheck.provider(services.SessionService_Factory.create(sessionApiProvider));
            // Clock and retry policy factories are created inline from AppModule, so the session
            // refresher is the only holder of them in this method.
            interactors.SessionRefresher_Factory sessionRefresher = (interactors.SessionRefresher_Factory) (sessionRefresherProvider =
                    interactors.SessionRefresher_Factory.create(ioDispatcherProvider,
                            modules.AppModule_ProvideClockFactory.create(),
                            modules.AppModule_ProvideRetryPolicyFactory.create(), eventDispatcherProvider));
            // sessionRepositoryFactory keeps the unscoped factory while sessionRepositoryProvider
            // wraps that same factory in DoubleCheck: get() on the first builds a new repository
            // each time, get() on the second returns the cached one.
            sessionRepositoryProvider = DoubleCheck.provider(sessionRepositoryFactory = data.SessionRepositoryImpl_Factory.create(
                    sessionApiProvider, sessionRefresher, modules.AppModule_ProvideJsonFactory.create()));
            appointmentServiceProvider = DoubleCheck.provider(services.AppointmentService_Factory.create(apiClientProvider,
                    errorHandlerProvider, sessionManagerProvider, applicationContextProvider));
            appointmentChannelProvider = modules.SocketModule_ProvideAppointmentChannelFactory.create(socketModule);
            modules.SocketModule_ProvideAppointmentEventParserFactory appointmentEventParser =
                    (modules.SocketModule_ProvideAppointmentEventParserFactory) (appointmentEventParserProvider =
                            modules.SocketModule_ProvideAppointmentEventParserFactory.create(socketModule));
            // Unlike the network and station repositories, this one receives no connectivity
            // monitor, and its source comes from appointmentSourceProvider, which this method does
            // not assign.
            appointmentRepositoryProvider = DoubleCheck.provider(data.AppointmentRepositoryImpl_Factory.create(
                    appointmentSourceProvider, appointmentServiceProvider, appointmentChannelProvider,
                    appointmentEventParser));
            jsonConverterProvider = modules.AppModule_ProvideJsonConverterFactory.create(
                    modules.AppModule_ProvideJsonFactory.create());
            reservationLocalSourceProvider = local.ReservationLocalSource_Factory.create(reservationDaoProvider =
                    modules.DatabaseModule_ProvideReservationDaoFactory.create(databaseModule, starryDatabaseProvider),
                    mappers.ReservationMapper_Factory.create());
            // The local keeps the memoized service so the reservation repository factory on the
            // next statement shares it with reservationServiceProvider.
            Provider reservationService = reservationServiceProvider = DoubleCheck.provider(
                    services.ReservationService_Factory.create(apiClientProvider, errorHandlerProvider,
                            sessionManagerProvider, applicationContextProvider));
            reservationRepositoryProvider = DoubleCheck.provider(data.ReservationRepositoryImpl_Factory.create(
                    reservationLocalSourceProvider, reservationService, connectivityMonitorProvider));
            notificationDispatcherProvider = DoubleCheck.provider(
                    notifications.NotificationDispatcher_Factory.create(applicationContextProvider));
            // Left unscoped, so each get() returns to the factory for a checker over the
            // application context instead of reusing one.
            permissionCheckerProvider = platform.PermissionChecker_Factory.create(applicationContextProvider);
        }

        /**
         * Fills the application's members in a fixed order: dispatching injector, work
         * configuration, session manager, startup coordinator, analytics tracker, crash reporter,
         * notification channels, application initializer and lifecycle observer. Values taken from
         * providers are the instances shared with the rest of the graph, while the work
         * configuration and startup coordinator are built new for this call.
         */
        private StarryApplication injectStarryApplication(StarryApplication application) {
            DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjector());
            bootstrap.StarryApplication_MembersInjector.injectWorkConfiguration(application, workConfiguration());
            // The casts are needed because the Provider fields are raw; a binding of the wrong
            // type shows up here as ClassCastException at injection time.
            bootstrap.StarryApplication_MembersInjector.injectSessionManager(application,
                    (core.SessionManager) sessionManagerProvider.get());
            bootstrap.StarryApplication_MembersInjector.injectStartupCoordinator(application, startupCoordinator());
            bootstrap.StarryApplication_MembersInjector.injectAnalyticsTracker(application,
                    (tracking.AnalyticsTracker) analyticsTrackerProvider.get());
            bootstrap.StarryApplication_MembersInjector.injectCrashReporter(application,
                    (logging.crashlytics.CrashReporter) crashReporterProvider.get());
            bootstrap.StarryApplication_MembersInjector.injectNotificationChannels(application,
                    (notifications.NotificationChannels) notificationChannelsProvider.get());
            bootstrap.StarryApplication_MembersInjector.injectApplicationInitializer(application, applicationInitializer());
            bootstrap.StarryApplication_MembersInjector.injectLifecycleObserver(application,
                    (core.AppLifecycleObserver) lifecycleObserverProvider.get());
            return application;
        }

        /**
         * Built on demand from the module and the application captured by the constructor; nothing
         * caches it, so each call returns whatever the module method produces.
         */
        private work.WorkConfiguration workConfiguration() {
            return modules.AppModule_ProvideWorkConfigurationFactory.provideWorkConfiguration(appModule, starryApplication);
        }

        /**
         * A new use case per call, but every one wraps the same memoized token store, so state
         * held by that store is shared among them.
         */
        private usecases.TokenUseCase tokenUseCase() {
            return new usecases.TokenUseCase((auth.TokenStore) tokenStoreProvider.get());
        }

        /**
         * Constructs a new sync manager through syncManager() on every call, together with the
         * static app scope and the stored application.
         */
        private startup.StartupCoordinator startupCoordinator() {
            return new startup.StartupCoordinator(syncManager(), accountLocalSource(), starryApplication,
                    modules.AppModule_ProvideAppScopeFactory.provideAppScope());
        }

        /**
         * Assembles twenty collaborators on each call. The helpers shown in this class, such as
         * sessionStorage, cacheStorage, flagStorage, onboardingStorage, ruleLocalSource,
         * networkLocalSource and reservationLocalSource, each construct new objects, so the sync
         * manager does not share those with other consumers; feature flags come through a provider
         * instead. accountLocalSource() is called for both the first and the eighth argument.
         */
        private sync.SyncManager syncManager() {
            return new sync.SyncManager(accountLocalSource(), sessionStorage(), homeCache(), deviceCache(), cacheStorage(),
                    flagStorage(), settingsCache(), accountLocalSource(), ruleLocalSource(), profileCache(), accountCache(),
                    networkLocalSource(), reservationLocalSource(), usageCache(), referralCache(),
                    profileLocalSource(), billingCache(), onboardingStorage(),
                    (platform.FeatureFlags) featureFlagsProvider.get(), planCache());
        }

        // Injector factories keyed by the activity or service class they serve.
        private Map androidInjectorFactories() {
            // Sixteen entries, matching the size given to the builder. The values are providers,
            // so a subcomponent factory is only obtained when its class is looked up.
            // ImmutableMap.Builder throws IllegalArgumentException from build() if a class is put
            // twice, so each screen or service needs exactly one key.
            return ImmutableMap.builderWithExpectedSize(16)
                    .put(LauncherActivity.class, launcherActivitySubcomponentFactoryProvider)
                    .put(DeepLinkForwardingActivity.class, deepLinkForwardingActivitySubcomponentFactoryProvider)
                    .put(MainActivity.class, mainActivitySubcomponentFactoryProvider)
                    .put(WebViewActivity.class, webViewActivitySubcomponentFactoryProvider)
                    .put(ReferralActivity.class, referralActivitySubcomponentFactoryProvider)
                    .put(SignInActivity.class, signInActivitySubcomponentFactoryProvider)
                    .put(ScreentimeRuleActivity.class, screentimeRuleActivitySubcomponentFactoryProvider)
                    .put(PortForwardingCreateItemActivity.class, portForwardingCreateItemActivitySubcomponentFactoryProvider)
                    .put(DhcpCreateReservationActivity.class, dhcpCreateReservationActivitySubcomponentFactoryProvider)
                    .put(PairStationActivity.class, pairStationActivitySubcomponentFactoryProvider)
                    .put(ErrorActivity.class, errorActivitySubcomponentFactoryProvider)
                    .put(RescheduleAppointmentActivity.class, rescheduleAppointmentActivitySubcomponentFactoryProvider)
                    .put(BillingActivity.class, billingActivitySubcomponentFactoryProvider)
                    .put(WiFiNetworksActivity.class, wiFiNetworksActivitySubcomponentFactoryProvider)
                    .put(SocketService.class, socketServiceSubcomponentFactoryProvider)
                    .put(PushNotificationService.class, pushNotificationServiceSubcomponentFactoryProvider).build();
        }

        /**
         * Each storage helper asks the module for SharedPreferences on every call, so whether two
         * storages share one preferences object depends on that module method, not on this
         * component.
         */
        private storage.OnboardingStorage onboardingStorage() {
            return new storage.OnboardingStorage(modules.AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        }

        /**
         * Calls provideJson() directly, bypassing any provider, so each call hands the module a
         * freshly requested Json value.
         */
        private repositories.ConfigRepository configRepository() {
            return modules.AppModule_ProvideConfigRepositoryFactory.provideConfigRepository(
                    modules.AppModule_ProvideJsonFactory.provideJson());
        }

        /**
         * A new wrapper around the application on each call; one WiFi-networks presenter triggers
         * three calls, yielding three separate instances.
         */
        private app.ui.di.ResourceProvider resourceProvider() {
            return new app.ui.di.ResourceProvider(starryApplication);
        }

        /**
         * Mirrors networkDaoProvider outside the provider graph: it calls starryDatabase() itself
         * and takes the DAO from whatever database object that returns.
         */
        private dao.NetworkDao networkDao() {
            return modules.DatabaseModule_ProvideNetworkDaoFactory.provideNetworkDao(databaseModule, starryDatabase());
        }

        /**
         * Pairs a freshly obtained DAO with a new mapper, so no two callers share a local source.
         */
        private local.NetworkLocalSource networkLocalSource() {
            return new local.NetworkLocalSource(networkDao(), new mappers.NetworkMapper());
        }

        /**
         * Combines a fresh SharedPreferences lookup with the memoized SecretCipher, so every
         * SessionStorage built here uses the same cipher instance.
         */
        private storage.SessionStorage sessionStorage() {
            return new storage.SessionStorage(modules.AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule),
                    (security.SecretCipher) secretCipherProvider.get());
        }

        private dao.ReservationDao reservationDao() {
            return modules.DatabaseModule_ProvideReservationDaoFactory.provideReservationDao(databaseModule, starryDatabase());
        }

        private local.ReservationLocalSource reservationLocalSource() {
            return new local.ReservationLocalSource(reservationDao(), new mappers.ReservationMapper());
        }

        private storage.CacheStorage cacheStorage() {
            return new storage.CacheStorage(modules.AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule),
                    modules.AppModule_ProvideJsonFactory.provideJson());
        }

        /**
         * Takes only the application, not databaseModule, and is called once per DAO helper, so
         * networkDao(), reservationDao() and ruleDao() each trigger their own
         * provideStarryDatabase call.
         */
        private StarryDatabase starryDatabase() {
            return modules.DatabaseModule_ProvideStarryDatabaseFactory.provideStarryDatabase(starryApplication);
        }

        private dao.RuleDao ruleDao() {
            return modules.DatabaseModule_ProvideRuleDaoFactory.provideRuleDao(databaseModule, starryDatabase());
        }

        /**
         * New DAO and new RuleMapper per call, matching the network and reservation local sources
         * above.
         */
        private local.RuleLocalSource ruleLocalSource() {
            return new local.RuleLocalSource(ruleDao(), new mappers.RuleMapper());
        }

        private storage.FlagStorage flagStorage() {
            return new storage.FlagStorage(modules.AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        }

        @Override
        public void inject(Object instance) {
            injectMembers((StarryApplication) instance);
        }

        public void injectMembers(StarryApplication application) {
            injectStarryApplication(application);
        }

        /**
         * The three final fields are assigned before any initialization step, and initialize runs
         * before initialize2 because the latter consumes provider fields it does not set itself.
         */
        private AppComponentImpl(modules.AppModule appModule, modules.SocketModule socketModule,
                modules.DatabaseModule databaseModule, StarryApplication application) {
            this.appModule = appModule;
            this.starryApplication = application;
            this.databaseModule = databaseModule;
            initialize(appModule, socketModule, databaseModule, application);
            initialize2(appModule, socketModule, databaseModule, application);
        }
    }

    /**
     * Injects PushNotificationService with an app scope and a push token registrar; it holds no
     * providers of its own, so creating it only stores the app component.
     */
    private static final class PushNotificationServiceSubcomponentImpl implements modules.PushNotificationServiceSubcomponent {
        private final PushNotificationServiceSubcomponentImpl pushNotificationServiceSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The scope comes from the static AppModule call and the registrar from the app
         * component's provider at the moment of injection.
         */
        private PushNotificationService injectPushNotificationService(PushNotificationService service) {
            messaging.PushNotificationService_MembersInjector.injectAppScope(service,
                    modules.AppModule_ProvideAppScopeFactory.provideAppScope());
            messaging.PushNotificationService_MembersInjector.injectPushTokenRegistrar(service,
                    (push.PushTokenRegistrar) appComponentImpl.pushTokenRegistrarProvider.get());
            return service;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((PushNotificationService) instance);
        }

        public void injectMembers(PushNotificationService service) {
            injectPushNotificationService(service);
        }

        private PushNotificationServiceSubcomponentImpl(AppComponentImpl appComponentImpl, PushNotificationService service) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Subcomponent for SocketService: every injection builds a new SocketController with its own
     * authenticator and message router, while the repositories and stores the router talks to are
     * taken from the app component's providers.
     */
    private static final class ServiceInjector implements modules.SocketServiceSubcomponent {
        private final ServiceInjector serviceInjector = this;
        private final AppComponentImpl appComponentImpl;
        private final SocketService socketService;

        /**
         * Sets the scope before the controller; the controller graph is built inside this call, so
         * nothing of it exists before injection.
         */
        private SocketService injectSocketService(SocketService service) {
            socket.SocketService_MembersInjector.injectAppScope(service, modules.AppModule_ProvideAppScopeFactory.provideAppScope());
            socket.SocketService_MembersInjector.injectSocketController(service, socketController());
            return service;
        }

        /**
         * New parser per call, and socketMessageRouter() calls this once, so each router gets its
         * own parser.
         */
        private realtime.MessageParser messageParser() {
            return new realtime.MessageParser(modules.AppModule_ProvideJsonFactory.provideJson());
        }

        /**
         * A new authenticator per controller, over the app component's session manager.
         */
        private socket.SocketAuthenticator socketAuthenticator() {
            return new socket.SocketAuthenticator((core.SessionManager) appComponentImpl.sessionManagerProvider.get());
        }

        /**
         * Passes socketService, the instance the subcomponent was created with, not the service
         * given to injectSocketService; if the two ever differ, the router keeps the constructor's
         * instance. Each raw provider is cast to SocketAwareRepository, SocketAwareStore or
         * PresenceStore, so the bound objects must implement those types or injection fails with
         * ClassCastException.
         */
        private socket.SocketMessageRouter socketMessageRouter() {
            return new socket.SocketMessageRouter((events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get(),
                    (sockets.SocketAwareRepository) appComponentImpl.stationRepositoryProvider.get(),
                    (sockets.SocketAwareRepository) appComponentImpl.networkRepositoryProvider.get(),
                    (sockets.SocketAwareRepository) appComponentImpl.appointmentRepositoryProvider.get(),
                    (sockets.SocketAwareRepository) appComponentImpl.homeRepositoryProvider.get(),
                    (sockets.SocketAwareStore) appComponentImpl.planStoreProvider.get(),
                    (sockets.SocketAwareStore) appComponentImpl.settingsStoreProvider.get(),
                    (sockets.SocketAwareStore) appComponentImpl.usageStoreProvider.get(),
                    (sockets.PresenceStore) appComponentImpl.presenceStoreProvider.get(), messageParser(), socketService,
                    modules.AppModule_ProvideAppScopeFactory.provideAppScope());
        }

        /**
         * Built anew per call with a fresh ReconnectPolicy, authenticator and router;
         * sessionStorage() likewise returns a new storage each time, whereas the serializer and
         * event dispatcher come through app-component providers.
         */
        private socket.SocketController socketController() {
            return new socket.SocketController(socketAuthenticator(),
                    (core.JsonSerializer) appComponentImpl.jsonSerializerProvider.get(), appComponentImpl.sessionStorage(),
                    (events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get(), new core.ReconnectPolicy(),
                    socketMessageRouter(), modules.AppModule_ProvideJsonFactory.provideJson());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((SocketService) instance);
        }

        public void injectMembers(SocketService service) {
            injectSocketService(service);
        }

        /**
         * Keeps the service for the message router; the constructor builds nothing else.
         */
        private ServiceInjector(AppComponentImpl appComponentImpl, SocketService socketService) {
            this.appComponentImpl = appComponentImpl;
            this.socketService = socketService;
        }
    }

    /**
     * Injects WiFiNetworksActivity and is the parent of WiFiNetworksFragment subcomponents: it
     * owns the activity-level view model that fragments under it also receive, and its injector
     * map adds the fragment's factory to the app-level entries.
     */
    private static final class WiFiNetworksActivitySubcomponentImpl implements modules.WiFiNetworksActivitySubcomponent {
        /**
         * Set once in initialize; fragment subcomponents read
         * wiFiNetworksActivityViewModelProvider directly, so it has to be assigned before any
         * fragment is injected.
         */
        private Provider wiFiNetworksFragmentSubcomponentFactoryProvider;
        private Provider wiFiNetworksActivityProvider;
        private Provider wiFiNetworksActivityViewModelProvider;
        /**
         * Self reference handed to fragment factories so they can reach this subcomponent's
         * providers.
         */
        private final WiFiNetworksActivitySubcomponentImpl wiFiNetworksActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Rebuilds the 17-entry map and a new dispatching injector on every call; the second
         * argument is an empty map, so lookups work by class only.
         */
        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
        }

        /**
         * The fragment factory provider is an anonymous Provider with no caching: each get()
         * returns a new WiFiNetworksFragmentSubcomponentFactory bound to this subcomponent. The
         * view model, by contrast, sits behind DoubleCheck over the activity instance, so
         * injections through this subcomponent and the fragments beneath it share one
         * WiFiNetworksActivityViewModel.
         */
        private void initialize(WiFiNetworksActivity activity) {
            wiFiNetworksFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public bindings.WiFiNetworksFragmentSubcomponent.Factory get() {
                    return new WiFiNetworksFragmentSubcomponentFactory(
                            WiFiNetworksActivitySubcomponentImpl.this.appComponentImpl,
                            WiFiNetworksActivitySubcomponentImpl.this.wiFiNetworksActivitySubcomponentImpl);
                }
            };
            // The nested assignment stores the activity's InstanceFactory in
            // wiFiNetworksActivityProvider while passing it straight into the view-model factory.
            wiFiNetworksActivityViewModelProvider = DoubleCheck.provider(WiFiNetworksActivityViewModel_Factory.create(
                    wiFiNetworksActivityProvider = InstanceFactory.create(activity)));
        }

        /**
         * Sets injector, router, scope, then view model; the first get() on the view-model
         * provider creates it, and later gets, including the fragment's, return that same object.
         */
        private WiFiNetworksActivity injectWiFiNetworksActivity(WiFiNetworksActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            base.BaseActivity_MembersInjector.injectRouter(activity, (routing.Router) appComponentImpl.routerProvider.get());
            base.BaseActivity_MembersInjector.injectAppScope(activity, modules.AppModule_ProvideAppScopeFactory.provideAppScope());
            com.norrovex.quasar.ui.activity.WiFiNetworksActivity_MembersInjector.injectViewModel(activity,
                    (viewmodels.WiFiNetworksActivityViewModel) wiFiNetworksActivityViewModelProvider.get());
            return activity;
        }

        // Injector factories keyed by class, including the fragments this activity hosts.
        private Map androidInjectorFactories() {
            // The same sixteen app-level entries as the app component's map, read from its
            // provider fields, plus WiFiNetworksFragment mapped to this subcomponent's fragment
            // factory, which gives the seventeen the builder is sized for. A class absent from
            // this map cannot be injected through this injector.
            return ImmutableMap.builderWithExpectedSize(17)
                    .put(LauncherActivity.class, appComponentImpl.launcherActivitySubcomponentFactoryProvider)
                    .put(DeepLinkForwardingActivity.class, appComponentImpl.deepLinkForwardingActivitySubcomponentFactoryProvider)
                    .put(MainActivity.class, appComponentImpl.mainActivitySubcomponentFactoryProvider)
                    .put(WebViewActivity.class, appComponentImpl.webViewActivitySubcomponentFactoryProvider)
                    .put(ReferralActivity.class, appComponentImpl.referralActivitySubcomponentFactoryProvider)
                    .put(SignInActivity.class, appComponentImpl.signInActivitySubcomponentFactoryProvider)
                    .put(ScreentimeRuleActivity.class, appComponentImpl.screentimeRuleActivitySubcomponentFactoryProvider)
                    .put(PortForwardingCreateItemActivity.class,
                            appComponentImpl.portForwardingCreateItemActivitySubcomponentFactoryProvider)
                    .put(DhcpCreateReservationActivity.class,
                            appComponentImpl.dhcpCreateReservationActivitySubcomponentFactoryProvider)
                    .put(PairStationActivity.class, appComponentImpl.pairStationActivitySubcomponentFactoryProvider)
                    .put(ErrorActivity.class, appComponentImpl.errorActivitySubcomponentFactoryProvider)
                    .put(RescheduleAppointmentActivity.class,
                            appComponentImpl.rescheduleAppointmentActivitySubcomponentFactoryProvider)
                    .put(BillingActivity.class, appComponentImpl.billingActivitySubcomponentFactoryProvider)
                    .put(WiFiNetworksActivity.class, appComponentImpl.wiFiNetworksActivitySubcomponentFactoryProvider)
                    .put(SocketService.class, appComponentImpl.socketServiceSubcomponentFactoryProvider)
                    .put(PushNotificationService.class, appComponentImpl.pushNotificationServiceSubcomponentFactoryProvider)
                    .put(WiFiNetworksFragment.class, wiFiNetworksFragmentSubcomponentFactoryProvider).build();
        }

        @Override
        public void inject(Object instance) {
            injectMembers((WiFiNetworksActivity) instance);
        }

        public void injectMembers(WiFiNetworksActivity activity) {
            injectWiFiNetworksActivity(activity);
        }

        /**
         * appComponentImpl is stored before initialize runs, and all providers exist once the
         * constructor returns, so inject can be called straight away.
         */
        private WiFiNetworksActivitySubcomponentImpl(AppComponentImpl appComponentImpl, WiFiNetworksActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(activity);
        }
    }

    /**
     * Injects WiFiNetworksFragment under a WiFiNetworksActivitySubcomponentImpl. Only the
     * fragment's view model is cached; the presenter and the chain of interactors, use cases and
     * mappers behind it are rebuilt on each injection, sharing only what comes from app-component
     * providers.
     */
    private static final class WiFiNetworksFragmentSubcomponentImpl implements bindings.WiFiNetworksFragmentSubcomponent {
        private Provider wiFiNetworksFragmentProvider;
        private Provider wiFiNetworksViewModelProvider;
        private final WiFiNetworksFragmentSubcomponentImpl wiFiNetworksFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final WiFiNetworksActivitySubcomponentImpl wiFiNetworksActivitySubcomponentImpl;

        /**
         * Builds its own WifiNetworkMapper, separate from the one inside wifiNetworksUseCase(), so
         * one refreshWifiInteractor() call constructs two mappers and two network sources.
         */
        private interactors.LoadProfilesInteractor loadProfilesInteractor() {
            return new interactors.LoadProfilesInteractor(
                    (repositories.ProfileRepository) appComponentImpl.profileRepositoryProvider.get(), wifiNetworkMapper(),
                    (core.JsonSerializer) appComponentImpl.jsonSerializerProvider.get(), new core.TimeSource());
        }

        /**
         * The session manager provider is cast to core.SessionProvider here but to
         * core.SessionManager elsewhere, so the bound object must satisfy both types.
         */
        private usecases.WifiAccessUseCase wifiAccessUseCase() {
            return new usecases.WifiAccessUseCase((platform.FeatureFlags) appComponentImpl.featureFlagsProvider.get(),
                    (core.SessionProvider) appComponentImpl.sessionManagerProvider.get(), wifiNetworksUseCase(),
                    authorizationUseCase());
        }

        /**
         * Builds its own homeStatusInteractor and refreshWifiInteractor, and resetWifiInteractor
         * builds another pair, so one wifiNetworksInteractor() call ends up with two of each and
         * four SessionStorage objects: one in the update interactor, one in the reset interactor,
         * and one in each home-status interactor.
         */
        private interactors.UpdateWifiInteractor updateWifiInteractor() {
            return new interactors.UpdateWifiInteractor(
                    (repositories.WifiRepository) appComponentImpl.wifiRepositoryProvider.get(), homeStatusInteractor(),
                    refreshWifiInteractor(), validateWifiInteractor(), appComponentImpl.sessionStorage());
        }

        private interactors.ResetWifiInteractor resetWifiInteractor() {
            return new interactors.ResetWifiInteractor(homeStatusInteractor(), refreshWifiInteractor(),
                    appComponentImpl.sessionStorage());
        }

        /**
         * Reads the settings cache from the app component on each call, so every validator gets
         * whatever wifiSettingsCache() returns at that moment.
         */
        private interactors.ValidateWifiInteractor validateWifiInteractor() {
            return new interactors.ValidateWifiInteractor(appComponentImpl.wifiSettingsCache());
        }

        /**
         * Each call pulls in a new access use case and a new profile loader, which between them
         * build two mappers.
         */
        private interactors.RefreshWifiInteractor refreshWifiInteractor() {
            return new interactors.RefreshWifiInteractor(
                    (repositories.WifiRepository) appComponentImpl.wifiRepositoryProvider.get(), wifiAccessUseCase(),
                    loadProfilesInteractor());
        }

        /**
         * Top of the interactor chain fed to the display model; the update and reset interactors
         * it receives do not share their sub-objects.
         */
        private interactors.WifiNetworksInteractor wifiNetworksInteractor() {
            return new interactors.WifiNetworksInteractor(appComponentImpl.wifiConfiguration(),
                    (platform.FeatureFlags) appComponentImpl.featureFlagsProvider.get(), updateWifiInteractor(),
                    resetWifiInteractor());
        }

        /**
         * Wraps a new TokenUseCase, which itself reads the app component's memoized token store.
         */
        private usecases.AuthorizationUseCase authorizationUseCase() {
            return new usecases.AuthorizationUseCase(appComponentImpl.tokenUseCase());
        }

        /**
         * Mapper and source are both new per call; the repository inside the source comes from
         * wifiRepositoryProvider.
         */
        private wifi.WifiNetworkMapper wifiNetworkMapper() {
            return new wifi.WifiNetworkMapper(wifiNetworkSource());
        }

        private wifi.WifiNetworkSource wifiNetworkSource() {
            return new wifi.WifiNetworkSource((repositories.WifiRepository) appComponentImpl.wifiRepositoryProvider.get());
        }

        /**
         * Pulls repository, router and caches from the app component, but builds a new
         * SessionStorage for each interactor.
         */
        private interactors.HomeStatusInteractor homeStatusInteractor() {
            return new interactors.HomeStatusInteractor(
                    (repositories.HomeRepository) appComponentImpl.homeRepositoryProvider.get(), appComponentImpl.homeCache(),
                    appComponentImpl.sessionStorage(), (routing.Router) appComponentImpl.routerProvider.get(),
                    appComponentImpl.wifiStatusCache());
        }

        /**
         * The view-model factory receives providers, not instances, and resolves them when the
         * view model is first built. It is given the activity subcomponent's memoized view-model
         * provider, so the fragment's view model sees the same activity-level instance the
         * activity holds, while the fragment's own view model is cached per fragment subcomponent.
         */
        private void initialize(WiFiNetworksFragment fragment) {
            wiFiNetworksFragmentProvider = InstanceFactory.create(fragment);
            wiFiNetworksViewModelProvider = DoubleCheck.provider(WiFiNetworksViewModel_Factory.create(
                    appComponentImpl.applicationContextProvider, appComponentImpl.permissionCheckerProvider,
                    wiFiNetworksFragmentProvider, wiFiNetworksActivitySubcomponentImpl.wiFiNetworksActivityViewModelProvider,
                    appComponentImpl.routerProvider));
        }

        /**
         * Uses the parent activity subcomponent's dispatching injector, so anything injected
         * beneath this fragment resolves through the activity's 17-entry map. The view model comes
         * from the cached provider, while the presenter is built new for this call.
         */
        private WiFiNetworksFragment injectWiFiNetworksFragment(WiFiNetworksFragment fragment) {
            screens.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    wiFiNetworksActivitySubcomponentImpl.dispatchingAndroidInjector());
            screens.BaseFragment_MembersInjector.injectRouter(fragment, (routing.Router) appComponentImpl.routerProvider.get());
            WiFiNetworksFragment_MembersInjector.injectViewModel(fragment,
                    (viewmodels.WiFiNetworksViewModel) wiFiNetworksViewModelProvider.get());
            WiFiNetworksFragment_MembersInjector.injectPresenter(fragment, wiFiNetworksPresenter());
            return fragment;
        }

        /**
         * Builds yet another mapper and takes the API client from the app component's provider.
         */
        private usecases.WifiNetworksUseCase wifiNetworksUseCase() {
            return new usecases.WifiNetworksUseCase(wifiNetworkMapper(),
                    (core.JsonSerializer) appComponentImpl.jsonSerializerProvider.get(), new core.TimeSource(),
                    (api.ApiClient) appComponentImpl.apiClientProvider.get());
        }

        /**
         * Wraps the full interactor chain, so constructing a display model constructs everything
         * below it.
         */
        private display.WifiNetworksDisplayModel wifiNetworksDisplayModel() {
            return new display.WifiNetworksDisplayModel(wifiNetworksInteractor());
        }

        private text.SignalStrengthLabeler signalStrengthLabeler() {
            return new text.SignalStrengthLabeler(appComponentImpl.resourceProvider());
        }

        /**
         * Trace of one call: resourceProvider() runs three times, here, in wifiNetworkFormatter()
         * and in signalStrengthLabeler(), producing three ResourceProvider objects over the same
         * application, and wifiNetworksDisplayModel() pulls in the whole interactor chain.
         */
        private presenters.WiFiNetworksPresenter wiFiNetworksPresenter() {
            return new presenters.WiFiNetworksPresenter(appComponentImpl.resourceProvider(), wifiNetworkFormatter(),
                    wifiNetworksDisplayModel());
        }

        private formatters.WifiNetworkFormatter wifiNetworkFormatter() {
            return new formatters.WifiNetworkFormatter(appComponentImpl.resourceProvider(), signalStrengthLabeler());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((WiFiNetworksFragment) instance);
        }

        public void injectMembers(WiFiNetworksFragment fragment) {
            injectWiFiNetworksFragment(fragment);
        }

        /**
         * Both references must be stored before initialize, which reads
         * wiFiNetworksActivitySubcomponentImpl's view-model provider and appComponentImpl's
         * providers; calling initialize first would dereference null fields.
         */
        private WiFiNetworksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                WiFiNetworksActivitySubcomponentImpl wiFiNetworksActivitySubcomponentImpl, WiFiNetworksFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.wiFiNetworksActivitySubcomponentImpl = wiFiNetworksActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Billing counterpart of the WiFi-networks activity subcomponent, with the same layout: an
     * uncached fragment-factory provider, a DoubleCheck view model bound to the activity, and a
     * 17-entry injector map, here extended with screens.BillingFragment.
     */
    private static final class BillingActivitySubcomponentImpl implements modules.BillingActivitySubcomponent {
        private Provider billingFragmentSubcomponentFactoryProvider;
        private Provider billingActivityProvider;
        private Provider billingActivityViewModelProvider;
        private final BillingActivitySubcomponentImpl billingActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * A new map and a new dispatching injector on each call, with an empty string-keyed map as
         * before.
         */
        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
        }

        /**
         * Each get() on the anonymous provider returns a new BillingFragmentSubcomponentFactory;
         * the view model is memoized over the activity's InstanceFactory, which is also kept in
         * billingActivityProvider.
         */
        private void initialize(BillingActivity activity) {
            billingFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public bindings.BillingFragmentSubcomponent.Factory get() {
                    return new BillingFragmentSubcomponentFactory(BillingActivitySubcomponentImpl.this.appComponentImpl,
                            BillingActivitySubcomponentImpl.this.billingActivitySubcomponentImpl);
                }
            };
            billingActivityViewModelProvider = DoubleCheck.provider(viewmodels.BillingActivityViewModel_Factory.create(
                    billingActivityProvider = InstanceFactory.create(activity)));
        }

        /**
         * Same order as the WiFi-networks activity: injector, router, scope, then the cached view
         * model.
         */
        private BillingActivity injectBillingActivity(BillingActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            base.BaseActivity_MembersInjector.injectRouter(activity, (routing.Router) appComponentImpl.routerProvider.get());
            base.BaseActivity_MembersInjector.injectAppScope(activity, modules.AppModule_ProvideAppScopeFactory.provideAppScope());
            com.norrovex.quasar.ui.activity.BillingActivity_MembersInjector.injectViewModel(activity,
                    (viewmodels.BillingActivityViewModel) billingActivityViewModelProvider.get());
            return activity;
        }

        // Injector factories keyed by class, including the fragments this activity hosts.
        private Map androidInjectorFactories() {
            // The app-level sixteen entries plus screens.BillingFragment mapped to this
            // subcomponent's fragment factory; a duplicate key would make build() throw.
            return ImmutableMap.builderWithExpectedSize(17)
                    .put(LauncherActivity.class, appComponentImpl.launcherActivitySubcomponentFactoryProvider)
                    .put(DeepLinkForwardingActivity.class, appComponentImpl.deepLinkForwardingActivitySubcomponentFactoryProvider)
                    .put(MainActivity.class, appComponentImpl.mainActivitySubcomponentFactoryProvider)
                    .put(WebViewActivity.class, appComponentImpl.webViewActivitySubcomponentFactoryProvider)
                    .put(ReferralActivity.class, appComponentImpl.referralActivitySubcomponentFactoryProvider)
                    .put(SignInActivity.class, appComponentImpl.signInActivitySubcomponentFactoryProvider)
                    .put(ScreentimeRuleActivity.class, appComponentImpl.screentimeRuleActivitySubcomponentFactoryProvider)
                    .put(PortForwardingCreateItemActivity.class,
                            appComponentImpl.portForwardingCreateItemActivitySubcomponentFactoryProvider)
                    .put(DhcpCreateReservationActivity.class,
                            appComponentImpl.dhcpCreateReservationActivitySubcomponentFactoryProvider)
                    .put(PairStationActivity.class, appComponentImpl.pairStationActivitySubcomponentFactoryProvider)
                    .put(ErrorActivity.class, appComponentImpl.errorActivitySubcomponentFactoryProvider)
                    .put(RescheduleAppointmentActivity.class,
                            appComponentImpl.rescheduleAppointmentActivitySubcomponentFactoryProvider)
                    .put(BillingActivity.class, appComponentImpl.billingActivitySubcomponentFactoryProvider)
                    .put(WiFiNetworksActivity.class, appComponentImpl.wiFiNetworksActivitySubcomponentFactoryProvider)
                    .put(SocketService.class, appComponentImpl.socketServiceSubcomponentFactoryProvider)
                    .put(PushNotificationService.class, appComponentImpl.pushNotificationServiceSubcomponentFactoryProvider)
                    .put(screens.BillingFragment.class, billingFragmentSubcomponentFactoryProvider).build();
        }

        @Override
        public void inject(Object instance) {
            injectMembers((BillingActivity) instance);
        }

        public void injectMembers(BillingActivity activity) {
            injectBillingActivity(activity);
        }

        /**
         * appComponentImpl is set before initialize; the anonymous provider reads it lazily
         * through BillingActivitySubcomponentImpl.this when a fragment factory is requested.
         */
        private BillingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BillingActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(activity);
        }
    }
}
