package app.di;

import android.net.wifi.WifiManager;

import api.EquipmentRemoteDataSourceImpl_Factory;
import api.NetworkRemoteDataSourceImpl_Factory;
import api.NotificationRemoteDataSourceImpl_Factory;
import api.StationRemoteDataSourceImpl_Factory;

import auth.CredentialStore_Factory;

import base.BaseDialogFragment_MembersInjector;

import bindings.BillingActivitySubcomponent;
import bindings.ChatActivitySubcomponent;
import app.di2.CoroutineScopeModule;
import app.di2.DaoProvider;
import bindings.DashboardActivitySubcomponent;
import bindings.ErrorActivitySubcomponent;
import app.di.LoginActivitySubcomponent;
import app.di.MainActivitySubcomponent;
import bindings.PairStationActivitySubcomponent;
import bindings.PaymentActivitySubcomponent;
import bindings.ProvideAccountDaoFactory;
import bindings.ProvideApiBuilderFactory;
import bindings.ProvideApiHttpClientFactory;
import bindings.ProvideApplicationScopeFactory;
import bindings.ProvideAppointmentDaoFactory;
import bindings.ProvideAuthenticatedApiFactory;
import bindings.ProvideCloudServiceFactory;
import bindings.ProvideConnectivityManagerFactory;
import bindings.ProvideConverterSetupFactory;
import bindings.ProvideDefaultDispatcherFactory;
import bindings.ProvideDeviceDaoFactory;
import bindings.ProvideDeviceInfoFactory;
import bindings.ProvideEquipmentDaoFactory;
import bindings.ProvideHttpClientBuilderFactory;
import bindings.ProvideImageHttpClientFactory;
import bindings.ProvideImageLoaderFactory;
import bindings.ProvideIoDispatcherFactory;
import bindings.ProvideJsonFactory;
import bindings.ProvideJsonSerializerFactory;
import bindings.ProvideMainDispatcherFactory;
import bindings.ProvideNetworkDaoFactory;
import bindings.ProvideNotificationDaoFactory;
import bindings.ProvidePreferencesNameFactory;
import bindings.ProvideResponseParserFactory;
import bindings.ProvideSharedPreferencesFactory;
import bindings.ProvideSocketApiFactory;
import bindings.ProvideSocketHttpClientFactory;
import bindings.ProvideStarryDatabaseFactory;
import bindings.ProvideStationDaoFactory;
import bindings.ProvideStationServiceFactory;
import bindings.ProvideTelemetryServiceFactory;
import bindings.ProvideTicketDaoFactory;
import bindings.ProvideWifiManagerFactory;
import bindings.PushNotificationServiceSubcomponent;
import bindings.ReferralActivitySubcomponent;
import bindings.RescheduleAppointmentActivitySubcomponent;
import app.di.SettingsActivitySubcomponent;
import bindings.SocketServiceSubcomponent;
import app.di.SplashActivitySubcomponent;
import bindings.SupportActivitySubcomponent;
import app.di2.SystemServiceProvider;
import bindings.WiFiNetworksActivitySubcomponent;

import cache.MemoryCache;
import cache.MemoryCacheImpl_Factory;

import cachepolicy.CachePolicy_Factory;

import com.google.common.collect.ImmutableMap;
import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.service.PushNotificationService;
import com.norrovex.quasar.ui.activity.BillingActivity;
import com.norrovex.quasar.ui.activity.ErrorActivity;
import com.norrovex.quasar.ui.activity.PairStationActivity;
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity;
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;
import com.norrovex.quasar.web.socket.SocketService;

import connectivity.ApiEnvironment_Factory;
import connectivity.ConnectionManager_Factory;
import connectivity.ConnectivityObserver_Factory;
import connectivity.HeaderProvider_Factory;
import connectivity.LoggingInterceptor_Factory;
import connectivity.NetworkMonitor_Factory;
import connectivity.WifiScanner;
import connectivity.WifiScanner_Factory;
import connectivity.WifiStateReader;
import connectivity.WifiStateReader_Factory;

import converter.CallAdapterFactory_Factory;
import converter.JsonConverterFactory_Factory;

import core.BackgroundExecutor;
import core.RequestExecutor;
import core.RequestExecutor_Factory;
import core.SessionManager_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dao.AccountDao;
import dao.AppointmentDao;
import dao.DeviceDao;
import dao.EquipmentDao;
import dao.NotificationDao;
import dao.StationDao;
import dao.TicketDao;

import app.dialog.AppointmentDialogFragment;
import dialog.AppointmentDialogFragment_MembersInjector;

import domain.AccountSession;
import domain.NotificationRepository;

import events.CloudEventSource_Factory;
import events.RequestResultEventSource_Factory;

import fragment.BillingFragment;
import fragment.DeviceFragment;

import fragmentbindings.AppointmentDialogFragmentSubcomponent;
import fragmentbindings.BillingFragmentSubcomponent;
import fragmentbindings.DeviceFragmentSubcomponent;

import home.HomeStateHolder_Factory;

import http.ApiBuilder;

import image.ImageRequestLoader;

import interceptor.AuthHeaderInterceptor_Factory;
import interceptor.BaseUrlInterceptor_Factory;
import interceptor.DeviceInfoInterceptor_Factory;
import interceptor.NetworkStatusInterceptor_Factory;
import interceptor.TokenHeaderInterceptor_Factory;
import interceptor.UserAgentInterceptor_Factory;

import lifecycle.AppForegroundState_Factory;

import local.AccountLocalDataSource;
import local.AppointmentLocalDataSource;
import local.DeviceLocalDataSource;
import local.EquipmentLocalDataSource;
import local.EquipmentLocalDataSource_Factory;
import local.NetworkLocalDataSource_Factory;
import local.NotificationLocalDataSource;
import local.NotificationLocalDataSource_Factory;
import local.StationLocalDataSource;
import local.StationLocalDataSource_Factory;
import local.TicketLocalDataSource;
import local.UserLocalDataSource;
import local.UserLocalDataSource_Factory;

import mapper.AccountEntityMapper;
import mapper.AppointmentEntityMapper;
import mapper.DeviceEntityMapper;
import mapper.EquipmentEntityMapper;
import mapper.EquipmentEntityMapper_Factory;
import mapper.NetworkEntityMapper_Factory;
import mapper.NotificationEntityMapper;
import mapper.NotificationEntityMapper_Factory;
import mapper.StationEntityMapper;
import mapper.StationEntityMapper_Factory;
import mapper.TicketEntityMapper;

import okhttp3.OkHttpClient;

import platform.ResourceProvider;

import preferences.AppPreferences_Factory;

import app.presenter.StatusPresenter;

import remote.AppointmentRemoteDataSource;
import remote.EquipmentRemoteDataSource;
import remote.ProfileRemoteDataSource;

import app.account.AppointmentRepository;
import repository.EquipmentRepository;
import repository.EquipmentRepository_Factory;
import repository.NetworkRepository_Factory;
import repository.NotificationRepositoryImpl_Factory;
import repository.ProfileRepository;
import repository.StationRepository_Factory;

import scan.WifiScanUseCase;
import scan.WifiScanUseCase_Factory;

import serialization.JsonDeserializer;
import serialization.JsonSerializer;

import service.StationService;

import setup.StationSetupCoordinator;

import status.UserStatusUseCase;
import status.UserStatusUseCase_Factory;

import storage.UserCache_Factory;
import storage.UserPreferences_Factory;
import storage.UserStorage;
import storage.UserStorageImpl_Factory;

import store.CachedPreferences_Factory;
import store.EncryptionCipher_Factory;
import store.EncryptionKeys_Factory;
import store.PreferenceCipher_Factory;
import store.SecurePreferences_Factory;

import telemetry.TelemetryUploader_Factory;

import usecase.GetEquipmentUseCase;
import usecase.GetEquipmentUseCase_Factory;
import usecase.HomeStatusUseCase;
import usecase.HomeStatusUseCase_Factory;
import usecase.NotificationsUseCase;
import usecase.NotificationsUseCase_Factory;
import usecase.ObserveEquipmentUseCase;
import usecase.ObserveEquipmentUseCase_Factory;
import usecase.RequestResultMapper;
import usecase.RequestResultMapper_Factory;
import usecase.WifiStatusUseCase;
import usecase.WifiStatusUseCase_Factory;

import util.TimeProvider_Factory;
import util.UiEventBus;
import util.UiEventBusFactory_Factory;

/**
 * Entry point of the object graph. builder() is the only way in. Everything else here is private
 * and is reached through the returned AppComponent and the injectors it hands out.
 */
public abstract class DaggerAppComponent {

    /**
     * Injector for one AppointmentDialogFragment, created per fragment instance. It holds the
     * fragment it was created for and reaches into the enclosing MainActivity-level graph for
     * shared bindings.
     */
    private static final class BindingSubcomponent implements AppointmentDialogFragmentSubcomponent {
        /**
         * Self reference kept alongside the parent references. It gives the same shape as the
         * other graph levels, but nothing in this class reads it.
         */
        private final BindingSubcomponent bindingSubcomponent = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl module;
        private final AppointmentDialogFragment binding;

        /**
         * A new StatusPresenter is built on every call, never cached. It is tied to the fragment
         * this injector was created with, so reusing it for another fragment would point that
         * presenter at the wrong dialog.
         */
        private StatusPresenter statusPresenter() {
            return new StatusPresenter(ProvideApplicationScopeFactory.provide(), binding);
        }

        /**
         * Order matters only in that both fields are set before the fragment is returned. The
         * injector comes from the activity level, so child fragments of this dialog resolve
         * through MainActivity's map.
         */
        private AppointmentDialogFragment injectAppointmentDialogFragment(AppointmentDialogFragment fragment) {
            BaseDialogFragment_MembersInjector.injectAndroidInjector(fragment, module.dispatchingAndroidInjector());
            AppointmentDialogFragment_MembersInjector.injectPresenter(fragment, statusPresenter());
            return fragment;
        }

        /**
         * Entry from the untyped AndroidInjector contract. Passing anything other than an
         * AppointmentDialogFragment fails with ClassCastException before any field is touched.
         */
        @Override
        public void inject(Object instance) {
            inject((AppointmentDialogFragment) instance);
        }

        public void inject(AppointmentDialogFragment fragment) {
            injectAppointmentDialogFragment(fragment);
        }

        /**
         * Private constructor. Instances are only made by the owning MainActivity-level factory,
         * which supplies the fragment.
         */
        private BindingSubcomponent(AppComponentImpl component, MainActivitySubcomponentImpl module, AppointmentDialogFragment binding) {
            this.component = component;
            this.module = module;
            this.binding = binding;
        }
    }

    /**
     * Factory for PushNotificationService injectors. Each create call yields a fresh subcomponent
     * bound to that one service instance.
     */
    private static final class PushServiceSubcomponentBuilder implements PushNotificationServiceSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        /**
         * The Object overload exists for the generic injector map. The cast throws
         * ClassCastException if the map hands over a different type.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return create((PushNotificationService) instance);
        }

        public PushNotificationServiceSubcomponent create(PushNotificationService service) {
            // A null service fails here with NullPointerException rather than later inside
            // injection.
            Preconditions.checkNotNull(service);
            return new PushNotificationServiceSubcomponentImpl(appComponentImpl, service);
        }

        private PushServiceSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Same contract as the push factory, for SocketService: one subcomponent per service instance,
     * and null is rejected up front.
     */
    private static final class SocketServiceSubcomponentBuilder implements SocketServiceSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((SocketService) instance);
        }

        public SocketServiceSubcomponent create(SocketService service) {
            Preconditions.checkNotNull(service);
            return new SocketServiceSubcomponentImpl(appComponentImpl, service);
        }

        private SocketServiceSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for WiFiNetworksActivity injectors. It captures only the application-level graph, so
     * the activity graph it creates sees app-wide bindings and nothing from other activities.
     */
    private static final class WiFiActivitySubcomponentBuilder implements WiFiNetworksActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((WiFiNetworksActivity) instance);
        }

        public WiFiNetworksActivitySubcomponent create(WiFiNetworksActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WiFiNetworksActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private WiFiActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Fragment-level factory under BillingActivity. It needs the activity subcomponent too, so a
     * BillingFragment injector can only be created from inside an existing BillingActivity graph.
     */
    private static final class FragmentSubcomponentBuilder implements BillingFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final BillingActivitySubcomponentImpl billingActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((BillingFragment) instance);
        }

        public BillingFragmentSubcomponent create(BillingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BillingFragmentSubcomponentImpl(appComponentImpl, billingActivitySubcomponentImpl, fragment);
        }

        /**
         * Both parents are required. Dropping the activity reference would leave the fragment
         * graph unable to reach activity-scoped bindings.
         */
        private FragmentSubcomponentBuilder(AppComponentImpl appComponentImpl, BillingActivitySubcomponentImpl billingActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.billingActivitySubcomponentImpl = billingActivitySubcomponentImpl;
        }
    }

    /**
     * Factory for BillingActivity injectors. A new builder object per request is fine because it
     * only carries the application graph reference.
     */
    private static final class BillingActivitySubcomponentBuilder implements BillingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((BillingActivity) instance);
        }

        public BillingActivitySubcomponent create(BillingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BillingActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private BillingActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for RescheduleAppointmentActivity injectors. It rejects null and creates one
     * subcomponent per activity instance.
     */
    private static final class RescheduleActivitySubcomponentBuilder implements RescheduleAppointmentActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((RescheduleAppointmentActivity) instance);
        }

        public RescheduleAppointmentActivitySubcomponent create(RescheduleAppointmentActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RescheduleAppointmentActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private RescheduleActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for ErrorActivity injectors, with the same null check and one subcomponent per
     * activity.
     */
    private static final class ErrorActivitySubcomponentBuilder implements ErrorActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((ErrorActivity) instance);
        }

        public ErrorActivitySubcomponent create(ErrorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ErrorActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private ErrorActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for PairStationActivity injectors, with the same null check and one subcomponent per
     * activity.
     */
    private static final class PairStationActivitySubcomponentBuilder implements PairStationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((PairStationActivity) instance);
        }

        public PairStationActivitySubcomponent create(PairStationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PairStationActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private PairStationActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Fragment-level factory for DeviceFragment, nested under MainActivity. Like the billing one,
     * it must be created from an existing MainActivity graph.
     */
    private static final class DeviceSubcomponentBuilder implements DeviceFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return create((DeviceFragment) instance);
        }

        public DeviceFragmentSubcomponent create(DeviceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DeviceFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }

        private DeviceSubcomponentBuilder(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Public entry point. Each call returns a new, independent builder, and each component built
     * from it owns its own set of single-instance bindings.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Holds the one required input. A builder may be reused, and a second application(...) call
     * overwrites the first.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        private StarryApplication application;

        @Override
        public AppComponentBuilder application(StarryApplication application) {
            // Null is rejected immediately with NullPointerException, so build() can never see a
            // null that was explicitly passed.
            this.application = (StarryApplication) Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // build() without a prior application(...) call throws IllegalStateException naming
            // StarryApplication instead of creating a half-wired graph.
            Preconditions.checkBuilderRequirement(application, StarryApplication.class);
            // The three modules are always fresh, stateless instances. Only the application comes
            // from the caller.
            return new AppComponentImpl(new SystemServiceProvider(), new CoroutineScopeModule(), new DaoProvider(), application);
        }
    }

    /**
     * Application-level graph. Providers wrapped in DoubleCheck.provider create their object once
     * on first get() and return that same object afterwards, thread-safely. Unwrapped providers
     * and the private helper methods below create a new object on every request.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider converterSetupProvider;
        private Provider userLocalDataSourceProvider;
        private Provider binding127Provider;
        private Provider apiBuilderProvider;
        private Provider userStatusUseCaseProvider;
        private Provider binding128Provider;
        private Provider connectivityManagerProvider;
        private Provider homeStateHolderFactory;
        private Provider binding129Provider;
        private Provider networkStatusInterceptorProvider;
        private Provider homeStateHolderProvider;
        private Provider binding130Provider;
        private Provider httpClientBuilderProvider;
        private Provider uiEventBusFactoryProvider;
        private Provider binding131Provider;
        private Provider ioDispatcherProvider;
        private Provider cachePolicyProvider;
        private Provider binding132Provider;
        private Provider encryptionKeysProvider;
        private Provider cachedPreferencesProvider;
        private Provider binding133Provider;
        private Provider encryptionCipherProvider;
        private Provider appPreferencesFactory;
        private Provider binding134Provider;
        private Provider credentialStoreFactory;
        private Provider appPreferencesProvider;
        private Provider binding135Provider;
        private Provider credentialStoreProvider;
        private Provider imageHttpClientProvider;
        private Provider binding136Provider;
        private Provider sessionManagerProvider;
        private Provider connectivityObserverFactory;
        private Provider binding137Provider;
        private Provider authHeaderInterceptorProvider;
        private Provider connectivityObserverProvider;
        private Provider binding138Provider;
        private Provider baseUrlInterceptorProvider;
        private Provider networkDaoProvider;
        private Provider appointmentRemoteDataSourceProvider;
        private Provider apiHttpClientProvider;
        private Provider networkLocalDataSourceProvider;
        private Provider binding140Provider;
        private Provider authenticatedApiProvider;
        private Provider networkRemoteDataSourceProvider;
        private Provider binding141Provider;
        private Provider cloudServiceProvider;
        private Provider mainDispatcherProvider;
        private Provider accountSessionProvider;
        private Provider cloudEventSourceProvider;
        private Provider defaultDispatcherProvider;
        private Provider binding143Provider;
        private Provider wifiManagerProvider;
        private Provider wifiScannerProvider;
        private Provider binding144Provider;
        private Provider networkMonitorProvider;
        private Provider wifiScanUseCaseProvider;
        private Provider binding145Provider;
        private Provider requestExecutorProvider;
        private Provider networkRepositoryProvider;
        private Provider binding146Provider;
        private Provider requestResultMapperProvider;
        private Provider telemetryServiceProvider;
        private Provider binding147Provider;
        private Provider requestResultEventSourceProvider;
        private Provider telemetryUploaderProvider;
        private Provider binding148Provider;
        private Provider connectionManagerProvider;
        private Provider stationDaoProvider;
        private Provider binding149Provider;
        private Provider preferenceCipherProvider;
        private Provider stationLocalDataSourceProvider;
        private Provider binding150Provider;
        private Provider userPreferencesProvider;
        private Provider stationRemoteDataSourceProvider;
        private Provider binding151Provider;
        private Provider securePreferencesProvider;
        private Provider stationRepositoryProvider;
        private Provider binding152Provider;
        private Provider userCacheProvider;
        private Provider binding101Provider;
        private Provider binding153Provider;
        private Provider userStorageFactory;
        private Provider binding102Provider;
        private Provider userStorageProvider;
        private Provider binding103Provider;
        private Provider memoryCacheProvider;
        private Provider binding104Provider;
        private Provider loginActivitySubcomponentFactoryProvider;
        private Provider starryDatabaseProvider;
        private Provider binding105Provider;
        private Provider chatActivitySubcomponentFactoryProvider;
        private Provider notificationDaoProvider;
        private Provider binding106Provider;
        private Provider mainActivitySubcomponentFactoryProvider;
        private Provider notificationLocalDataSourceProvider;
        private Provider binding107Provider;
        private Provider supportActivitySubcomponentFactoryProvider;
        private Provider tokenHeaderInterceptorProvider;
        private Provider binding108Provider;
        private Provider referralActivitySubcomponentFactoryProvider;
        private Provider deviceInfoProvider;
        private Provider binding109Provider;
        private Provider splashActivitySubcomponentFactoryProvider;
        private Provider deviceInfoInterceptorProvider;
        private Provider binding110Provider;
        private Provider settingsActivitySubcomponentFactoryProvider;
        private Provider socketHttpClientProvider;
        private Provider binding111Provider;
        private Provider paymentActivitySubcomponentFactoryProvider;
        private Provider socketApiProvider;
        private Provider binding112Provider;
        private Provider dashboardActivitySubcomponentFactoryProvider;
        private Provider stationServiceProvider;
        private Provider binding113Provider;
        private Provider pairStationActivitySubcomponentFactoryProvider;
        private Provider notificationRemoteDataSourceProvider;
        private Provider binding114Provider;
        private Provider errorActivitySubcomponentFactoryProvider;
        private Provider responseParserProvider;
        private Provider binding115Provider;
        private Provider rescheduleAppointmentActivitySubcomponentFactoryProvider;
        private Provider notificationRepositoryProvider;
        private Provider profileRemoteDataSourceProvider;
        private Provider billingActivitySubcomponentFactoryProvider;
        private Provider notificationsUseCaseProvider;
        private Provider binding117Provider;
        private Provider wiFiNetworksActivitySubcomponentFactoryProvider;
        private Provider equipmentRemoteDataSourceProvider;
        private Provider binding118Provider;
        private Provider socketServiceSubcomponentFactoryProvider;
        private Provider equipmentDaoProvider;
        private Provider binding119Provider;
        private Provider pushNotificationServiceSubcomponentFactoryProvider;
        private Provider equipmentLocalDataSourceProvider;
        private Provider binding120Provider;
        private Provider applicationProvider;
        private Provider equipmentRepositoryProvider;
        private Provider binding121Provider;
        private Provider appForegroundStateProvider;
        private Provider getEquipmentUseCaseProvider;
        private Provider binding122Provider;
        private Provider preferencesNameProvider;
        private Provider observeEquipmentUseCaseProvider;
        private Provider binding123Provider;
        private Provider sharedPreferencesProvider;
        private Provider wifiStateReaderProvider;
        private Provider binding124Provider;
        private Provider apiEnvironmentProvider;
        private Provider wifiStatusUseCaseProvider;
        private Provider binding125Provider;
        private Provider jsonConverterFactoryProvider;
        private Provider homeStatusUseCaseProvider;
        private Provider binding126Provider;
        /**
         * Self reference passed to the activity and service factories, so every child graph points
         * back to this single instance.
         */
        private final AppComponentImpl appComponentImpl = this;
        private final SystemServiceProvider systemServiceProvider;
        private final StarryApplication application;
        private final DaoProvider daoProvider;

        /**
         * The helper methods in this block build a fresh object per call, with its own mapper
         * instance. Callers needing one shared instance must go through a DoubleCheck-wrapped
         * provider instead.
         */
        private TicketLocalDataSource ticketLocalDataSource() {
            return new TicketLocalDataSource(ticketDao(), new TicketEntityMapper());
        }

        private StationLocalDataSource stationLocalDataSource() {
            return new StationLocalDataSource(stationDao(), new StationEntityMapper());
        }

        /**
         * A new RequestExecutor is created per call, but the ApiBuilder inside it is the single
         * shared one from apiBuilderProvider. Executors are therefore cheap to create, yet all of
         * them use the same converter setup.
         */
        private RequestExecutor requestExecutor() {
            return new RequestExecutor(ProvideIoDispatcherFactory.provide(systemServiceProvider), (ApiBuilder) apiBuilderProvider.get(), ProvideJsonFactory.provide());
        }

        private StationDao stationDao() {
            return ProvideStationDaoFactory.provide(daoProvider, starryDatabase());
        }

        private ProfileRepository profileRepository() {
            return new ProfileRepository(requestExecutor(), (ProfileRemoteDataSource) profileRemoteDataSourceProvider.get());
        }

        private TicketDao ticketDao() {
            return ProvideTicketDaoFactory.provide(daoProvider, starryDatabase());
        }

        private ResourceProvider resourceProvider() {
            return new ResourceProvider(application);
        }

        private NotificationDao notificationDao() {
            return ProvideNotificationDaoFactory.provide(daoProvider, starryDatabase());
        }

        private BackgroundExecutor backgroundExecutor() {
            return new BackgroundExecutor(ProvideIoDispatcherFactory.provide(systemServiceProvider));
        }

        private NotificationLocalDataSource notificationLocalDataSource() {
            return new NotificationLocalDataSource(notificationDao(), new NotificationEntityMapper());
        }

        private AccountDao accountDao() {
            return ProvideAccountDaoFactory.provide(daoProvider, starryDatabase());
        }

        /**
         * Storage and memory cache come from single-instance providers. Every UserLocalDataSource
         * built here therefore reads and writes the same user state even though the data source
         * object itself is new.
         */
        private UserLocalDataSource userLocalDataSource() {
            return new UserLocalDataSource(ProvideIoDispatcherFactory.provide(systemServiceProvider), (UserStorage) userStorageProvider.get(), (MemoryCache) memoryCacheProvider.get());
        }

        private AccountLocalDataSource accountLocalDataSource() {
            return new AccountLocalDataSource(accountDao(), accountEntityMapper());
        }

        private WifiStateReader wifiStateReader() {
            return new WifiStateReader(wifiManager());
        }

        private JsonSerializer jsonSerializer() {
            return ProvideJsonSerializerFactory.provide(ProvideJsonFactory.provide());
        }

        private WifiScanner wifiScanner() {
            return new WifiScanner(wifiManager());
        }

        private WifiScanUseCase wifiScanUseCase() {
            return new WifiScanUseCase(wifiScanner());
        }

        /**
         * WifiManager is looked up per call through the system service module, not cached.
         * wifiStateReader() and wifiScanner() may each receive a separate lookup result.
         */
        private WifiManager wifiManager() {
            return ProvideWifiManagerFactory.provide(systemServiceProvider, application);
        }

        private AppointmentDao appointmentDao() {
            return ProvideAppointmentDaoFactory.provide(daoProvider, starryDatabase());
        }

        private AppointmentLocalDataSource appointmentLocalDataSource() {
            return new AppointmentLocalDataSource(appointmentDao(), new AppointmentEntityMapper());
        }

        private AppointmentRepository appointmentRepository() {
            // The remote source and account session are shared single-instance objects. The local
            // data source and executor are new for each repository.
            return new AppointmentRepository(appointmentLocalDataSource(), (AppointmentRemoteDataSource) appointmentRemoteDataSourceProvider.get(), (AccountSession) accountSessionProvider.get(), requestExecutor());
        }

        private JsonDeserializer jsonDeserializer() {
            return new JsonDeserializer(ProvideJsonFactory.provide());
        }

        private AccountEntityMapper accountEntityMapper() {
            return new AccountEntityMapper(ProvideJsonFactory.provide());
        }

        private StationSetupCoordinator stationSetupCoordinator() {
            return new StationSetupCoordinator((UiEventBus.Factory) uiEventBusFactoryProvider.get(), (StationService) stationServiceProvider.get());
        }

        private WifiStatusUseCase wifiStatusUseCase() {
            return new WifiStatusUseCase(requestResultMapper(), wifiStateReader());
        }

        private DeviceDao deviceDao() {
            return ProvideDeviceDaoFactory.provide(daoProvider, starryDatabase());
        }

        private DeviceLocalDataSource deviceLocalDataSource() {
            return new DeviceLocalDataSource(deviceDao(), new DeviceEntityMapper());
        }

        /**
         * Built per call from the class-keyed factory map. The second argument is an empty map, so
         * there are no string-keyed injectors, and a class absent from injectorFactoriesMap cannot
         * be injected.
         */
        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesMap(), ImmutableMap.of());
        }

        private EquipmentDao equipmentDao() {
            return ProvideEquipmentDaoFactory.provide(daoProvider, starryDatabase());
        }

        private EquipmentLocalDataSource equipmentLocalDataSource() {
            return new EquipmentLocalDataSource(equipmentDao(), new EquipmentEntityMapper());
        }

        private EquipmentRepository equipmentRepository() {
            return new EquipmentRepository((EquipmentRemoteDataSource) equipmentRemoteDataSourceProvider.get(), equipmentLocalDataSource(), responseParser());
        }

        private GetEquipmentUseCase getEquipmentUseCase() {
            return new GetEquipmentUseCase(equipmentRepository());
        }

        private HomeStatusUseCase homeStatusUseCase() {
            // Each call builds a full new chain of use cases, reaching RequestExecutor through
            // several paths. One HomeStatusUseCase can hold several distinct executor instances.
            return new HomeStatusUseCase(notificationsUseCase(), observeEquipmentUseCase(), wifiStatusUseCase(), requestExecutor());
        }

        private ObserveEquipmentUseCase observeEquipmentUseCase() {
            return new ObserveEquipmentUseCase(getEquipmentUseCase());
        }

        private NotificationsUseCase notificationsUseCase() {
            return new NotificationsUseCase((NotificationRepository) notificationRepositoryProvider.get(), sessionManager(), requestResultMapper());
        }

        private RequestResultMapper requestResultMapper() {
            return new RequestResultMapper(requestExecutor());
        }

        private UserStatusUseCase userStatusUseCase() {
            return new UserStatusUseCase(sessionManager(), userLocalDataSource());
        }

        private ImageRequestLoader imageRequestLoader() {
            return ProvideImageLoaderFactory.provide(application, (OkHttpClient) imageHttpClientProvider.get());
        }

        /**
         * Wires every provider field. Order is a hard rule: each factory captures the provider it
         * is given at create time. A field must therefore be assigned before any line that passes
         * it on, or the consumer captures null and fails on first get().
         */
        private void initialize(SystemServiceProvider serviceModule, CoroutineScopeModule scopeModule, DaoProvider daoModule, StarryApplication app) {
            // Each get() returns a new lightweight builder. Only the captured graph reference
            // matters, so caching is unnecessary.
            loginActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public LoginActivitySubcomponent.Factory get() {
                    return new LoginActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            chatActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public ChatActivitySubcomponent.Factory get() {
                    return new ChatActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            mainActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public MainActivitySubcomponent.Factory get() {
                    return new MainActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            supportActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public SupportActivitySubcomponent.Factory get() {
                    return new SupportActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            referralActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public ReferralActivitySubcomponent.Factory get() {
                    return new ReferralActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            splashActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public SplashActivitySubcomponent.Factory get() {
                    return new SplashActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            settingsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public SettingsActivitySubcomponent.Factory get() {
                    return new SettingsActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            paymentActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public PaymentActivitySubcomponent.Factory get() {
                    return new PaymentActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            dashboardActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public DashboardActivitySubcomponent.Factory get() {
                    return new DashboardActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            pairStationActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public PairStationActivitySubcomponent.Factory get() {
                    return new PairStationActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            errorActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public ErrorActivitySubcomponent.Factory get() {
                    return new ErrorActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            rescheduleAppointmentActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public RescheduleAppointmentActivitySubcomponent.Factory get() {
                    return new RescheduleActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            billingActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public BillingActivitySubcomponent.Factory get() {
                    return new BillingActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            wiFiNetworksActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public WiFiNetworksActivitySubcomponent.Factory get() {
                    return new WiFiActivitySubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            socketServiceSubcomponentFactoryProvider = new Provider() {
                @Override
                public SocketServiceSubcomponent.Factory get() {
                    return new SocketServiceSubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            pushNotificationServiceSubcomponentFactoryProvider = new Provider() {
                @Override
                public PushNotificationServiceSubcomponent.Factory get() {
                    return new PushServiceSubcomponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            // Wraps the caller's application as a constant provider. Nearly every provider below
            // depends on it, so it must come before all of them.
            applicationProvider = InstanceFactory.create(app);
            appForegroundStateProvider = AppForegroundState_Factory.create(applicationProvider);
            // The preferences name is resolved once. The SharedPreferences provider below depends
            // on it, as does every preference-backed object through that provider.
            preferencesNameProvider = DoubleCheck.provider(ProvidePreferencesNameFactory.create());
            // A single SharedPreferences instance is shared by ApiEnvironment, CredentialStore and
            // UserPreferences, so writes from one are visible to the others.
            sharedPreferencesProvider = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(applicationProvider, preferencesNameProvider));
            apiEnvironmentProvider = DoubleCheck.provider(ApiEnvironment_Factory.create(sharedPreferencesProvider));
            jsonConverterFactoryProvider = JsonConverterFactory_Factory.create(ProvideJsonFactory.create());
            // Converter setup is single-instance and must exist before apiBuilderProvider, which
            // captures it on the next line.
            converterSetupProvider = DoubleCheck.provider(ProvideConverterSetupFactory.create(jsonConverterFactoryProvider, CallAdapterFactory_Factory.create()));
            apiBuilderProvider = DoubleCheck.provider(ProvideApiBuilderFactory.create(converterSetupProvider));
            connectivityManagerProvider = ProvideConnectivityManagerFactory.create(serviceModule, applicationProvider);
            networkStatusInterceptorProvider = NetworkStatusInterceptor_Factory.create(connectivityManagerProvider);
            // The single-instance client builder always includes the network status interceptor.
            // The API and socket clients below both start from it, so both get that interceptor.
            httpClientBuilderProvider = DoubleCheck.provider(ProvideHttpClientBuilderFactory.create(networkStatusInterceptorProvider));
            ioDispatcherProvider = ProvideIoDispatcherFactory.create(serviceModule);
            encryptionKeysProvider = DoubleCheck.provider(EncryptionKeys_Factory.create());
            encryptionCipherProvider = DoubleCheck.provider(EncryptionCipher_Factory.create());
            // CredentialStore itself is unscoped. The DoubleCheck on the next line is what makes
            // all session users share one store.
            credentialStoreFactory = CredentialStore_Factory.create(applicationProvider, sharedPreferencesProvider, TimeProvider_Factory.create(), encryptionKeysProvider, encryptionCipherProvider);
            credentialStoreProvider = DoubleCheck.provider(credentialStoreFactory);
            // SessionManager is unscoped, so each interceptor and use case gets its own. They
            // still share the one credential store underneath.
            sessionManagerProvider = SessionManager_Factory.create(ioDispatcherProvider, credentialStoreProvider);
            authHeaderInterceptorProvider = AuthHeaderInterceptor_Factory.create(HeaderProvider_Factory.create(), sessionManagerProvider);
            baseUrlInterceptorProvider = BaseUrlInterceptor_Factory.create(apiEnvironmentProvider);
            // Single-instance HTTP client for the authenticated API. Interceptors are passed in
            // this order, and rearranging them may change which headers and base URL a logged
            // request shows.
            apiHttpClientProvider = DoubleCheck.provider(ProvideApiHttpClientFactory.create(httpClientBuilderProvider, LoggingInterceptor_Factory.create(), authHeaderInterceptorProvider, baseUrlInterceptorProvider, UserAgentInterceptor_Factory.create()));
            authenticatedApiProvider = DoubleCheck.provider(ProvideAuthenticatedApiFactory.create(apiBuilderProvider, apiHttpClientProvider));
            cloudServiceProvider = DoubleCheck.provider(ProvideCloudServiceFactory.create(authenticatedApiProvider, apiEnvironmentProvider));
            cloudEventSourceProvider = CloudEventSource_Factory.create(cloudServiceProvider);
            // The field and the typed local are assigned in one expression. wifiManagerProvider
            // must be set here because the WifiStateReader and WifiScanner factories further down
            // capture it.
            ProvideWifiManagerFactory wifiManagerFactory = (ProvideWifiManagerFactory) (wifiManagerProvider = ProvideWifiManagerFactory.create(serviceModule, applicationProvider));
            networkMonitorProvider = DoubleCheck.provider(NetworkMonitor_Factory.create(connectivityManagerProvider, wifiManagerFactory));
            requestExecutorProvider = RequestExecutor_Factory.create(ioDispatcherProvider, apiBuilderProvider, ProvideJsonFactory.create());
            requestResultMapperProvider = RequestResultMapper_Factory.create(requestExecutorProvider);
            requestResultEventSourceProvider = RequestResultEventSource_Factory.create(requestResultMapperProvider);
            // Single-instance ConnectionManager. It must be created after the cloud event source,
            // network monitor and request result source it captures. All remote data sources below
            // share it.
            connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(ProvideApplicationScopeFactory.create(), applicationProvider, appForegroundStateProvider, apiEnvironmentProvider, cloudEventSourceProvider, networkMonitorProvider, requestResultEventSourceProvider));
            preferenceCipherProvider = DoubleCheck.provider(PreferenceCipher_Factory.create());
            userPreferencesProvider = UserPreferences_Factory.create(applicationProvider, applicationProvider, TimeProvider_Factory.create(), sharedPreferencesProvider, preferenceCipherProvider);
            securePreferencesProvider = DoubleCheck.provider(SecurePreferences_Factory.create(applicationProvider));
            // The field and local are set together. The local is passed straight into the
            // UserStorage factory, so the field must not be reassigned later or the two would
            // diverge.
            UserCache_Factory userCacheFactory = (UserCache_Factory) (userCacheProvider = UserCache_Factory.create(securePreferencesProvider));
            userStorageFactory = UserStorageImpl_Factory.create(userPreferencesProvider, userCacheFactory);
            userStorageProvider = DoubleCheck.provider(userStorageFactory);
            memoryCacheProvider = DoubleCheck.provider(MemoryCacheImpl_Factory.create());
            // Each DAO provider below captures this database provider. It must therefore be set
            // before the first DAO factory.
            starryDatabaseProvider = ProvideStarryDatabaseFactory.create(applicationProvider);
            notificationDaoProvider = ProvideNotificationDaoFactory.create(daoModule, starryDatabaseProvider);
            notificationLocalDataSourceProvider = NotificationLocalDataSource_Factory.create(notificationDaoProvider, NotificationEntityMapper_Factory.create());
            tokenHeaderInterceptorProvider = TokenHeaderInterceptor_Factory.create(HeaderProvider_Factory.create(), sessionManagerProvider);
            deviceInfoProvider = ProvideDeviceInfoFactory.create(serviceModule, applicationProvider);
            deviceInfoInterceptorProvider = DeviceInfoInterceptor_Factory.create(deviceInfoProvider);
            socketHttpClientProvider = DoubleCheck.provider(ProvideSocketHttpClientFactory.create(httpClientBuilderProvider, tokenHeaderInterceptorProvider, UserAgentInterceptor_Factory.create(), deviceInfoInterceptorProvider));
            socketApiProvider = DoubleCheck.provider(ProvideSocketApiFactory.create(apiBuilderProvider, socketHttpClientProvider));
            stationServiceProvider = DoubleCheck.provider(ProvideStationServiceFactory.create(socketApiProvider, apiEnvironmentProvider));
            notificationRemoteDataSourceProvider = DoubleCheck.provider(NotificationRemoteDataSourceImpl_Factory.create(cloudServiceProvider, stationServiceProvider, connectionManagerProvider, applicationProvider));
            // The response parser is unscoped. The notification, equipment, network and station
            // repositories each receive their own parser, but all of them are fed from the same
            // JSON provider factory.
            ProvideResponseParserFactory responseParserFactory = (ProvideResponseParserFactory) (responseParserProvider = ProvideResponseParserFactory.create(ProvideJsonFactory.create()));
            notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryImpl_Factory.create(notificationLocalDataSourceProvider, notificationRemoteDataSourceProvider, responseParserFactory));
            notificationsUseCaseProvider = NotificationsUseCase_Factory.create(notificationRepositoryProvider, sessionManagerProvider, requestResultMapperProvider);
            equipmentRemoteDataSourceProvider = DoubleCheck.provider(EquipmentRemoteDataSourceImpl_Factory.create(cloudServiceProvider, stationServiceProvider, connectionManagerProvider, applicationProvider));
            equipmentDaoProvider = ProvideEquipmentDaoFactory.create(daoModule, starryDatabaseProvider);
            // Assigned together so the equipment repository factory on the next line captures the
            // same provider stored in the field.
            EquipmentLocalDataSource_Factory equipmentLocalDataSourceFactory = (EquipmentLocalDataSource_Factory) (equipmentLocalDataSourceProvider = EquipmentLocalDataSource_Factory.create(equipmentDaoProvider, EquipmentEntityMapper_Factory.create()));
            equipmentRepositoryProvider = EquipmentRepository_Factory.create(equipmentRemoteDataSourceProvider, equipmentLocalDataSourceFactory, responseParserProvider);
            getEquipmentUseCaseProvider = GetEquipmentUseCase_Factory.create(equipmentRepositoryProvider);
            observeEquipmentUseCaseProvider = ObserveEquipmentUseCase_Factory.create(getEquipmentUseCaseProvider);
            // Depends on wifiManagerProvider, which was assigned earlier. Moving this line above
            // that assignment would capture null.
            WifiStateReader_Factory wifiStateReaderFactory = (WifiStateReader_Factory) (wifiStateReaderProvider = WifiStateReader_Factory.create(wifiManagerProvider));
            WifiStatusUseCase_Factory wifiStatusUseCaseFactory = (WifiStatusUseCase_Factory) (wifiStatusUseCaseProvider = WifiStatusUseCase_Factory.create(requestResultMapperProvider, wifiStateReaderFactory));
            homeStatusUseCaseProvider = HomeStatusUseCase_Factory.create(notificationsUseCaseProvider, observeEquipmentUseCaseProvider, wifiStatusUseCaseFactory, requestExecutorProvider);
            UserLocalDataSource_Factory userLocalDataSourceFactory = (UserLocalDataSource_Factory) (userLocalDataSourceProvider = UserLocalDataSource_Factory.create(ioDispatcherProvider, userStorageProvider, memoryCacheProvider));
            UserStatusUseCase_Factory userStatusUseCaseFactory = (UserStatusUseCase_Factory) (userStatusUseCaseProvider = UserStatusUseCase_Factory.create(sessionManagerProvider, userLocalDataSourceFactory));
            // HomeStateHolder depends on the home and user status chains built just above. The
            // DoubleCheck on the next line makes it one shared holder for the whole application
            // graph.
            homeStateHolderFactory = HomeStateHolder_Factory.create(homeStatusUseCaseProvider, userStatusUseCaseFactory, applicationProvider, ProvideApplicationScopeFactory.create());
            homeStateHolderProvider = DoubleCheck.provider(homeStateHolderFactory);
            uiEventBusFactoryProvider = DoubleCheck.provider(UiEventBusFactory_Factory.create());
            cachePolicyProvider = CachePolicy_Factory.create(memoryCacheProvider);
            cachedPreferencesProvider = DoubleCheck.provider(CachedPreferences_Factory.create(cachePolicyProvider));
            appPreferencesFactory = AppPreferences_Factory.create(applicationProvider);
            appPreferencesProvider = DoubleCheck.provider(appPreferencesFactory);
            imageHttpClientProvider = DoubleCheck.provider(ProvideImageHttpClientFactory.create());
            connectivityObserverFactory = ConnectivityObserver_Factory.create(connectivityManagerProvider);
            connectivityObserverProvider = DoubleCheck.provider(connectivityObserverFactory);
            networkDaoProvider = ProvideNetworkDaoFactory.create(daoModule, starryDatabaseProvider);
            networkLocalDataSourceProvider = NetworkLocalDataSource_Factory.create(networkDaoProvider, NetworkEntityMapper_Factory.create());
            networkRemoteDataSourceProvider = DoubleCheck.provider(NetworkRemoteDataSourceImpl_Factory.create(cloudServiceProvider, stationServiceProvider, connectionManagerProvider, applicationProvider, requestExecutorProvider, requestResultMapperProvider));
            mainDispatcherProvider = ProvideMainDispatcherFactory.create(scopeModule);
            defaultDispatcherProvider = ProvideDefaultDispatcherFactory.create(scopeModule);
            // Nested assignment sets wifiScannerProvider first, then wifiScanUseCaseProvider. The
            // network repository on the next line must come after both.
            WifiScanUseCase_Factory wifiScanUseCaseFactory = (WifiScanUseCase_Factory) (wifiScanUseCaseProvider = WifiScanUseCase_Factory.create(wifiScannerProvider = WifiScanner_Factory.create(wifiManagerProvider)));
            // Single-instance NetworkRepository. Its inputs include both dispatchers from
            // scopeModule, so those two lines must stay above it.
            networkRepositoryProvider = DoubleCheck.provider(NetworkRepository_Factory.create(networkLocalDataSourceProvider, networkRemoteDataSourceProvider, mainDispatcherProvider, defaultDispatcherProvider, requestExecutorProvider, sessionManagerProvider, wifiScanUseCaseFactory, responseParserProvider));
            telemetryServiceProvider = DoubleCheck.provider(ProvideTelemetryServiceFactory.create(socketApiProvider, apiEnvironmentProvider));
            telemetryUploaderProvider = DoubleCheck.provider(TelemetryUploader_Factory.create(connectionManagerProvider, telemetryServiceProvider, sessionManagerProvider, ProvideJsonFactory.create()));
            stationDaoProvider = ProvideStationDaoFactory.create(daoModule, starryDatabaseProvider);
            stationLocalDataSourceProvider = StationLocalDataSource_Factory.create(stationDaoProvider, StationEntityMapper_Factory.create());
            stationRemoteDataSourceProvider = DoubleCheck.provider(StationRemoteDataSourceImpl_Factory.create(cloudServiceProvider, stationServiceProvider, connectionManagerProvider, applicationProvider));
            // Last step. The station repository captures the station DAO, local and remote
            // sources, parser and session providers, all of which are assigned above.
            stationRepositoryProvider = DoubleCheck.provider(StationRepository_Factory.create(stationLocalDataSourceProvider, stationRemoteDataSourceProvider, responseParserProvider, sessionManagerProvider));
        }
    }
}
