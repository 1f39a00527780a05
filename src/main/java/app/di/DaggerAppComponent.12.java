/*
 * Wires the app's object graph for a set of Android screens: a builder that takes the application
 * and creates the root component, factories that turn an incoming activity or fragment into a
 * per-screen subcomponent, and subcomponent classes that build each screen's presenter and its
 * collaborators. Control runs from an AndroidInjector create call on a factory, which casts the
 * Object to the concrete screen type and constructs a subcomponent with its parent components. The
 * subcomponent constructor fills its per-screen provider fields, and a later inject call hands the
 * screen its injector, analytics, navigator and presenter. Shared state lives in the parent
 * components' provider fields, which every subcomponent here reads; the private helper methods
 * call new on every call, so one injection can hold several separate copies of the same class.
 */
package app.di;

import analytics.Analytics;
import app.account.ChangePasswordUseCase;
import app.account.PasswordPolicyLoader;
import app.account.PasswordUpdater;
import app.adapters.DeviceAdapterFactory;
import app.api.service.ClientApi;
import app.api.service.DeviceApi;
import app.api.service.KeyValueApi;
import app.api.service.LookupApi;
import app.api.service.PowerApi;
import app.api.service.UserApi;
import app.cloudapi.AccountApi;
import app.cloudapi.UsageApi;
import app.details.DeviceDetailsViewModel;
import app.device.CpeDeviceLookup;
import app.device.DeviceOverviewUseCase;
import app.device.DevicePausedUpdater;
import app.device.DeviceRefresher;
import app.device.DeviceStatFlowProvider;
import app.device.DeviceThroughputService;
import app.device.GetActiveRestrictionDeviceMacs;
import app.device.RouterDeviceResolver;
import app.device.StarryRouterDeviceProvider;
import app.device.SupportedUnitRestrictions;
import app.devicelist.DeviceDiffCallbackFactory;
import app.devicelist.DeviceListAdapter;
import app.devicelist.DeviceRowBinderFactory;
import app.di2.ApplicationModule;
import app.di2.DatabaseModule;
import app.di2.DefaultConfigFactory;
import app.di2.DhcpCreateReservationActivitySubcomponent;
import app.di2.NetworkModule;
import app.di2.UiModule;
import app.di3.AccountFragmentSubcomponent;
import app.di3.ChangePasswordFragmentSubcomponent;
import app.di3.DeviceDetailsFragmentSubcomponent;
import app.di3.DevicesFragmentSubcomponent;
import app.di3.DhcpClientListFragmentSubcomponent;
import app.di3.DhcpReservationFormFragmentSubcomponent;
import app.di3.HomeFragmentSubcomponent;
import app.di3.LanSettingsFragmentSubcomponent;
import app.di3.NetworkOverviewFragmentSubcomponent;
import app.di3.SupportFragmentSubcomponent;
import app.di3.WirelessSettingsFragmentSubcomponent;
import app.handlers.SiteCallHandler;
import app.handlers.WirelessCallHandler;
import app.inject.CachingProvider;
import app.inject.Checks;
import app.inject.InstanceProvider;
import app.inject.ValueProvider;
import app.inject.support.SupportFragmentMembers;
import app.intent.ChangePasswordNavigator;
import app.intent.DeviceDetailsNavigator;
import app.intent.LanNavigator;
import app.intent.NetworkOverviewNavigator;
import app.intent.SplashNavigator;
import app.intent.WirelessNavigator;
import app.navigation.ChangePasswordNavigatorFactory;
import app.navigation.ControllerFactory;
import app.navigation.LanNavigatorFactory;
import app.navigation.NetworkOverviewNavigatorFactory;
import app.navigation.WirelessNavigatorFactory;
import app.network.validation.DhcpServerValidator;
import app.network.validation.IpAddressValidator;
import app.network.validation.MacAddressValidator;
import app.network.validation.NetmaskValidator;
import app.network.validation.PasswordPairValidator;
import app.network.validation.PasswordValidator;
import app.network.validation.SubnetMatchValidator;
import app.normalize.InputFormatter;
import app.normalize.MacAddressFormatter;
import app.presenter.ChangePasswordPresenter;
import app.presenter.DeviceDetailsPresenter;
import app.presenter.LanDhcpPresenter;
import app.presenter.NetworkOverviewPresenter;
import app.presenter.WirelessSettingsPresenter;
import app.provide.CombinedProvider;
import app.provide.TimeSlotProvider;
import restrictions.RestrictionFlowUseCase;
import app.router.AppReviewPromptTracker;
import app.router.DeviceListProvider;
import app.router.DhcpConfigUpdater;
import app.router.DhcpDetailsFlowProvider;
import app.router.IpSettingsValidator;
import app.router.LanDhcpUpdater;
import app.router.ReviewPromptPolicy;
import app.router.SetWifiEnabled;
import app.router.WirelessFeatureCheck;
import app.router.WirelessSettingsLoader;
import app.router.WirelessSettingsUpdater;
import app.rows.DeviceListUpdater;
import app.rows.DeviceRowFormatter;
import app.screens.AccountFragment;
import app.screens.BaseFragmentMembersInjector;
import app.screens.ChangePasswordFragment;
import app.screens.ChangePasswordFragmentMembersInjector;
import app.screens.DeviceDetailsFragment;
import app.screens.DeviceDetailsFragmentMembersInjector;
import app.screens.DevicesFragment;
import app.screens.DhcpClientListFragment;
import app.screens.DhcpReservationFormFragment;
import app.screens.HomeFragment;
import app.screens.InjectingFragmentMembersInjector;
import app.screens.LanSettingsFragment;
import app.screens.LanSettingsFragmentMembersInjector;
import app.screens.NetworkOverviewFragment;
import app.screens.NetworkOverviewFragmentMembersInjector;
import app.screens.SupportFragment;
import app.screens.WirelessSettingsFragment;
import app.screens.WirelessSettingsFragmentMembersInjector;
import app.ui.di.Readiness;
import app.ui.di.ScreenController;
import app.ui.mapper.ChartDataProvider;
import app.ui.mapper.ChartLabelProvider;
import app.ui.mapper.CpeClientMapper;
import app.ui.mapper.DeviceInfoMapper;
import app.ui.mapper.DeviceStatusMapper;
import app.ui.mapper.NetworkLabelProvider;
import app.ui.mapper.OrbMapper;
import app.ui.mapper.StorageSizeMapper;
import app.ui.mapper.WirelessLabelProvider;
import app.util.DateFormatter;
import app.util.TimeSource;
import app.view.ChangePasswordView;
import app.view.LanSettingsView;
import app.view.NetworkOverviewView;
import app.wireless.GetWirelessSettingsUseCase;
import app.wireless.SaveWirelessSettingsUseCase;
import app.wireless.ToggleWifiUseCase;
import app.wireless.WirelessNumberParser;
import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity;
import dagger.android.AndroidInjector;
import device.DeviceDetails;
import device.DeviceRemover;
import device.TogglePauseDevice;
import devicestats.ClientStatsRepository;
import devicestats.DailyUsageService;
import devicestats.DeviceStatsRepository;
import parsing.JsonParser;
import stats.StatRepository;
import telvatix.TelvatixClientLastOnlineRepository;
import telvatix.TelvatixStatRepository;
import telvatix.online.TelvatixRemoteIsOnline;
import tomahawk.router.RouterSettingsCache;
import tomahawk.router.RouterSettingsDiffer;
import tomahawk.router.RouterSettingsFlowProvider;
import tomahawk.router.RouterSettingsParser;
import tomahawk.router.RouterSettingsSource;
import tomahawk.router.SupportedUnitRouterSettingsLoader;
import tomahawk.router.TomahawkSettingsSource;
import tomahawk.router.UpdateRouterSettingsUseCase;
import tracking.EventTracker;

/**
 * Groups the builder, the screen factories and the screen subcomponents as private nested classes,
 * so the rest of the program reaches them only through the interfaces they implement.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects the one required input, the application, before build creates the root component;
     * the field stays null until application is called.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        private StarryApplication application;

        @Override
        public AppComponentBuilder application(StarryApplication application) {
            // The value stored is the one returned by checkNotNull, cast back to
            // StarryApplication; returning this lets the setter chain straight into build.
            this.application = (StarryApplication) Checks.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // build must follow a call to application; the requirement is checked here with
            // StarryApplication.class naming the required type before any module is made.
            Checks.checkBuilderRequirement(application, StarryApplication.class);
            // Each build call creates fresh ApplicationModule, NetworkModule and DatabaseModule
            // instances and a new AppComponentImpl, so two builds give two independent graphs that
            // share only the application object.
            return new AppComponentImpl(new ApplicationModule(), new NetworkModule(), new DatabaseModule(), application);
        }
    }

    /**
     * Builds one subcomponent per account fragment; it keeps both the root component and the
     * account activity component so each fragment graph can read providers from either level.
     */
    private static final class AccountFragmentSubcomponentFactory implements AccountFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final AccountActivitySubcomponentImpl accountActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((AccountFragment) fragment);
        }

        public AccountFragmentSubcomponent createSubcomponent(AccountFragment fragment) {
            // The fragment passes checkNotNull before construction; a new subcomponent is made on
            // every call, so two calls for the same fragment yield two separate graphs.
            Checks.checkNotNull(fragment);
            return new AccountFragmentSubcomponentImpl(appComponent, accountActivityComponent, fragment);
        }

        private AccountFragmentSubcomponentFactory(AppComponentImpl appComponent,
                AccountActivitySubcomponentImpl accountActivityComponent) {
            // Both parents are stored as given and handed unchanged to every subcomponent this
            // factory creates.
            this.appComponent = appComponent;
            this.accountActivityComponent = accountActivityComponent;
        }
    }

    /**
     * Same pattern as the account factory, but the parent passed on is the support activity
     * component and the cast target is SupportFragment.
     */
    private static final class SupportFragmentSubcomponentFactory implements SupportFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final SupportActivitySubcomponentImpl supportActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            // Casting here means a fragment of the wrong class surfaces as a ClassCastException at
            // injection time rather than at compile time.
            return createSubcomponent((SupportFragment) fragment);
        }

        public SupportFragmentSubcomponent createSubcomponent(SupportFragment fragment) {
            Checks.checkNotNull(fragment);
            return new SupportFragmentSubcomponentImpl(appComponent, supportActivityComponent, fragment);
        }

        private SupportFragmentSubcomponentFactory(AppComponentImpl appComponent,
                SupportActivitySubcomponentImpl supportActivityComponent) {
            this.appComponent = appComponent;
            this.supportActivityComponent = supportActivityComponent;
        }
    }

    /**
     * Fragment factory whose parent is the DHCP reservation activity component, the same parent
     * type the client-list factory below takes.
     */
    private static final class DhcpReservationFormFragmentSubcomponentFactory
            implements DhcpReservationFormFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final DhcpCreateReservationActivitySubcomponentImpl dhcpActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            // Cast to DhcpReservationFormFragment before the typed path runs; a mismatched Object
            // throws here.
            return createSubcomponent((DhcpReservationFormFragment) fragment);
        }

        public DhcpReservationFormFragmentSubcomponent createSubcomponent(DhcpReservationFormFragment fragment) {
            Checks.checkNotNull(fragment);
            return new DhcpReservationFormFragmentSubcomponentImpl(appComponent, dhcpActivityComponent, fragment);
        }

        private DhcpReservationFormFragmentSubcomponentFactory(AppComponentImpl appComponent,
                DhcpCreateReservationActivitySubcomponentImpl dhcpActivityComponent) {
            this.appComponent = appComponent;
            this.dhcpActivityComponent = dhcpActivityComponent;
        }
    }

    /**
     * Second fragment factory under the DHCP reservation activity; it differs from the form
     * factory only in the fragment type and subcomponent it builds.
     */
    private static final class DhcpClientListFragmentSubcomponentFactory
            implements DhcpClientListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final DhcpCreateReservationActivitySubcomponentImpl dhcpActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            // Casts to DhcpClientListFragment; the typed method then checks and constructs.
            return createSubcomponent((DhcpClientListFragment) fragment);
        }

        public DhcpClientListFragmentSubcomponent createSubcomponent(DhcpClientListFragment fragment) {
            Checks.checkNotNull(fragment);
            return new DhcpClientListFragmentSubcomponentImpl(appComponent, dhcpActivityComponent, fragment);
        }

        private DhcpClientListFragmentSubcomponentFactory(AppComponentImpl appComponent,
                DhcpCreateReservationActivitySubcomponentImpl dhcpActivityComponent) {
            this.appComponent = appComponent;
            this.dhcpActivityComponent = dhcpActivityComponent;
        }
    }

    /**
     * Activity-level factory: it holds only the root component, because the activity subcomponent
     * it creates is the parent type that the two DHCP fragment factories above require.
     */
    private static final class DhcpCreateReservationActivitySubcomponentFactory
            implements DhcpCreateReservationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object activity) {
            // The Object here is an activity, cast to DhcpCreateReservationActivity.
            return createSubcomponent((DhcpCreateReservationActivity) activity);
        }

        public DhcpCreateReservationActivitySubcomponent createSubcomponent(DhcpCreateReservationActivity activity) {
            Checks.checkNotNull(activity);
            // Each call yields a new activity subcomponent bound to this one activity instance.
            return new DhcpCreateReservationActivitySubcomponentImpl(appComponent, activity);
        }

        private DhcpCreateReservationActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * The next four factories all take the main activity component as parent; home, device
     * details, change password and devices fragments are built under it.
     */
    private static final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            // Cast to HomeFragment before delegating to the typed method.
            return createSubcomponent((HomeFragment) fragment);
        }

        public HomeFragmentSubcomponent createSubcomponent(HomeFragment fragment) {
            Checks.checkNotNull(fragment);
            return new HomeFragmentSubcomponentImpl(appComponent, mainActivityComponent, fragment);
        }

        private HomeFragmentSubcomponentFactory(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent) {
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
        }
    }

    /**
     * Creates the device-details subcomponent below, passing both parents so its helpers can read
     * root providers and main-activity sources.
     */
    private static final class DeviceDetailsFragmentSubcomponentFactory
            implements DeviceDetailsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((DeviceDetailsFragment) fragment);
        }

        public DeviceDetailsFragmentSubcomponent createSubcomponent(DeviceDetailsFragment fragment) {
            Checks.checkNotNull(fragment);
            // A fresh subcomponent per call; its constructor runs initialize immediately, so the
            // fragment-scoped providers exist before inject is ever called.
            return new DeviceDetailsFragmentSubcomponentImpl(appComponent, mainActivityComponent, fragment);
        }

        private DeviceDetailsFragmentSubcomponentFactory(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent) {
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
        }
    }

    /**
     * Feeds the change-password subcomponent below with the same two parents.
     */
    private static final class ChangePasswordFragmentSubcomponentFactory
            implements ChangePasswordFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((ChangePasswordFragment) fragment);
        }

        public ChangePasswordFragmentSubcomponent createSubcomponent(ChangePasswordFragment fragment) {
            Checks.checkNotNull(fragment);
            // The new subcomponent wraps this fragment in its own provider during construction.
            return new ChangePasswordFragmentSubcomponentImpl(appComponent, mainActivityComponent, fragment);
        }

        private ChangePasswordFragmentSubcomponentFactory(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent) {
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
        }
    }

    /**
     * Factory for the devices fragment under the main activity.
     */
    private static final class DevicesFragmentSubcomponentFactory implements DevicesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((DevicesFragment) fragment);
        }

        public DevicesFragmentSubcomponent createSubcomponent(DevicesFragment fragment) {
            Checks.checkNotNull(fragment);
            // Constructs a DevicesFragmentSubcomponentImpl for this fragment and both parents.
            return new DevicesFragmentSubcomponentImpl(appComponent, mainActivityComponent, fragment);
        }

        private DevicesFragmentSubcomponentFactory(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent) {
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
        }
    }

    /**
     * Builds the device-details screen: the presenter combines device details, pause toggling,
     * removal, a view model and a call handler, each assembled from repositories and APIs taken
     * from the root and main-activity components.
     */
    private static final class DeviceDetailsFragmentSubcomponentImpl implements DeviceDetailsFragmentSubcomponent {
        /**
         * These provider fields are assigned once, in initialize during construction, and read
         * afterwards by the helper methods and the injection method.
         */
        private ValueProvider deviceDetailsFragmentProvider;
        private ValueProvider navigatorProvider;
        /**
         * Keeps the unwrapped combined provider; timeSlotProvider holds its wrapped form and is
         * the one chartDataProvider reads.
         */
        private ValueProvider timeSlotFactory;
        private ValueProvider timeSlotProvider;
        private ValueProvider readinessProvider;
        private final DeviceDetailsFragmentSubcomponentImpl self = this;
        /**
         * Both parents are assigned in the constructor before initialize runs, because initialize
         * reads their provider fields.
         */
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        private DeviceRefresher deviceRefresher() {
            // The value from stateProvider is cast to app.api.service.DeviceApi; this refresher is
            // reached only through deviceRemover.
            return new DeviceRefresher((DeviceApi) appComponent.stateProvider.get());
        }

        private AppReviewPromptTracker appReviewPromptTracker() {
            // Takes the same two kinds of input as reviewPromptPolicy, a network helper and the
            // default config, each call getting its own network helper.
            return new AppReviewPromptTracker(appComponent.createNetworkHelper(),
                    DefaultConfigFactory.provideDefaultConfig());
        }

        private TelvatixRemoteIsOnline telvatixRemoteIsOnline() {
            return new TelvatixRemoteIsOnline(DefaultConfigFactory.provideDefaultConfig());
        }

        private TogglePauseDevice togglePauseDevice() {
            // Receives the same first six collaborators, in the same order, as deviceDetails()
            // plus a DevicePausedUpdater; all six are rebuilt here, so the two objects share
            // nothing built in this class and meet only through root provider values.
            return new TogglePauseDevice((ScreenController) appComponent.preferencesProvider.get(),
                    routerDeviceResolver(), dailyUsageService(), deviceStatFlowProvider(), deviceThroughputService(),
                    supportedUnitRestrictions(), devicePausedUpdater());
        }

        private DeviceDetailsViewModel deviceDetailsViewModel() {
            // The navigator is cast to DeviceDetailsNavigator here, while
            // injectDeviceDetailsFragment casts the same provider's value to SplashNavigator, so
            // the controller built in initialize must implement both types.
            return new DeviceDetailsViewModel(reviewPromptPolicy(), appReviewPromptTracker(),
                    (EventTracker) appComponent.eventTrackerProvider.get(),
                    (DeviceDetailsNavigator) navigatorProvider.get());
        }

        private ChartDataProvider chartDataProvider() {
            // Time slots come from the provider built in initialize from the main-activity session
            // and the root timer.
            return new ChartDataProvider((TimeSlotProvider) timeSlotProvider.get(),
                    mainActivityComponent.newAppContext(), DefaultConfigFactory.provideDefaultConfig());
        }

        private ChartLabelProvider chartLabelProvider() {
            return new ChartLabelProvider(mainActivityComponent.newAppContext());
        }

        private DeviceInfoMapper deviceInfoMapper() {
            // Pulls in chartLabelProvider, storageSizeMapper and chartDataProvider, each making
            // its own newAppContext call; one deviceInfoMapper therefore calls newAppContext four
            // times, once for itself and once for each of those three.
            return new DeviceInfoMapper(mainActivityComponent.newAppContext(), new DeviceStatusMapper(),
                    chartLabelProvider(), storageSizeMapper(), chartDataProvider(),
                    (Readiness) readinessProvider.get(), DefaultConfigFactory.provideDefaultConfig(),
                    appComponent.getTimeStringFormatter(), macAddressFormatter());
        }

        private DeviceDetailsPresenter deviceDetailsPresenter() {
            // Called once per injection from injectDeviceDetailsFragment; each of the five
            // arguments is built from scratch on that call.
            return new DeviceDetailsPresenter(siteCallHandler(), deviceDetails(), togglePauseDevice(),
                    deviceRemover(), deviceDetailsViewModel());
        }

        private SiteCallHandler siteCallHandler() {
            // The only route to deviceInfoMapper in this class; it pairs stored preferences with
            // that mapper.
            return new SiteCallHandler(appComponent.createPreferences(), deviceInfoMapper());
        }

        private StorageSizeMapper storageSizeMapper() {
            return new StorageSizeMapper(mainActivityComponent.newAppContext());
        }

        private GetActiveRestrictionDeviceMacs getActiveRestrictionDeviceMacs() {
            // deviceHelperProvider is cast to ClientApi; restrictionFlowUseCase reads the same
            // provider with the same cast and config.
            return new GetActiveRestrictionDeviceMacs((ClientApi) appComponent.deviceHelperProvider.get(),
                    DefaultConfigFactory.provideDefaultConfig());
        }

        private ReviewPromptPolicy reviewPromptPolicy() {
            // Feeds deviceDetailsViewModel together with appReviewPromptTracker.
            return new ReviewPromptPolicy(appComponent.createNetworkHelper(),
                    DefaultConfigFactory.provideDefaultConfig());
        }

        private DeviceStatFlowProvider deviceStatFlowProvider() {
            // Builds its own DeviceStatsRepository, separate from the one under
            // starryRouterDeviceProvider.
            return new DeviceStatFlowProvider(deviceStatsRepository());
        }

        private CpeDeviceLookup cpeDeviceLookup() {
            // Uses the fully qualified app.cloudapi.DeviceApi, a different type from the imported
            // app.api.service.DeviceApi used by the refresher and router provider, so gsonProvider
            // must yield the cloud type.
            return new CpeDeviceLookup((app.cloudapi.DeviceApi) appComponent.gsonProvider.get(),
                    new CpeClientMapper());
        }

        private StarryRouterDeviceProvider starryRouterDeviceProvider() {
            // Worked count: one deviceDetails() call creates two DeviceStatsRepository objects,
            // one here through routerDeviceResolver and one in deviceStatFlowProvider;
            // togglePauseDevice creates two more, so one presenter holds four.
            return new StarryRouterDeviceProvider(deviceStatsRepository(), (DeviceApi) appComponent.stateProvider.get(),
                    getActiveRestrictionDeviceMacs());
        }

        private SupportedUnitRestrictions supportedUnitRestrictions() {
            // Combines the screen controller with a new restriction flow use case.
            return new SupportedUnitRestrictions((ScreenController) appComponent.preferencesProvider.get(),
                    restrictionFlowUseCase());
        }

        private DeviceStatsRepository deviceStatsRepository() {
            // Reads four root providers with fixed casts, userDaoProvider as
            // TelvatixStatRepository among them, plus a new TelvatixRemoteIsOnline; a provider
            // yielding another type throws ClassCastException when this repository is built.
            return new DeviceStatsRepository((ScreenController) appComponent.preferencesProvider.get(),
                    (StatRepository) appComponent.statRepositoryProvider.get(),
                    (TelvatixStatRepository) appComponent.userDaoProvider.get(),
                    (TelvatixClientLastOnlineRepository) appComponent.lastOnlineProvider.get(),
                    telvatixRemoteIsOnline());
        }

        private RouterDeviceResolver routerDeviceResolver() {
            // Resolves a device from the unit flow coordinator, the Starry router provider and the
            // CPE lookup, each built fresh.
            return new RouterDeviceResolver(appComponent.getUnitFlowCoordinator(), starryRouterDeviceProvider(),
                    cpeDeviceLookup());
        }

        private DailyUsageService dailyUsageService() {
            // Shares its first two inputs, a new remote source and UsageApi from sharedProvider,
            // with deviceThroughputService.
            return new DailyUsageService(appComponent.createRemoteSource(),
                    (UsageApi) appComponent.sharedProvider.get(), appComponent.getTimeProvider());
        }

        private RestrictionFlowUseCase restrictionFlowUseCase() {
            // Same ClientApi and config inputs as getActiveRestrictionDeviceMacs.
            return new RestrictionFlowUseCase((ClientApi) appComponent.deviceHelperProvider.get(),
                    DefaultConfigFactory.provideDefaultConfig());
        }

        private DeviceThroughputService deviceThroughputService() {
            // Adds config, the Telvatix stat repository and the screen controller to the remote
            // source and UsageApi that dailyUsageService also takes.
            return new DeviceThroughputService(appComponent.createRemoteSource(),
                    (UsageApi) appComponent.sharedProvider.get(), DefaultConfigFactory.provideDefaultConfig(),
                    (TelvatixStatRepository) appComponent.userDaoProvider.get(),
                    (ScreenController) appComponent.preferencesProvider.get());
        }

        // Sets up the providers scoped to this fragment instance.
        private void initialize(DeviceDetailsFragment fragment) {
            // Must run first: the navigator and readiness providers below read this field, which
            // is null until this statement runs.
            deviceDetailsFragmentProvider = InstanceProvider.create(fragment);
            // The controller draws on five providers from three levels: encryption and analytics
            // from the root, session and dispatching injector from the main activity, and the
            // fragment itself.
            navigatorProvider = CachingProvider.wrap(ControllerFactory.create(appComponent.encryptionProvider,
                    mainActivityComponent.sessionProvider, deviceDetailsFragmentProvider,
                    mainActivityComponent.dispatchingInjectorProvider, appComponent.analyticsProvider));
            // timeSlotFactory is assigned inside the argument, so both time-slot fields are set by
            // this single statement.
            timeSlotProvider = CachingProvider.wrap(timeSlotFactory = CombinedProvider.of(
                    mainActivityComponent.sessionProvider, appComponent.timerProvider));
            // Readiness resolves through the fragment's own provider rather than any root or
            // activity binding.
            readinessProvider = CachingProvider.wrap(deviceDetailsFragmentProvider);
        }

        /**
         * Members go in this order: injector, analytics, navigator, then presenter; building the
         * presenter last runs the whole graph, so any cast failure there leaves the earlier
         * members already set on the fragment.
         */
        private DeviceDetailsFragment injectDeviceDetailsFragment(DeviceDetailsFragment fragment) {
            InjectingFragmentMembersInjector.injectAndroidInjector(fragment,
                    mainActivityComponent.createAndroidInjector());
            InjectingFragmentMembersInjector.injectAnalytics(fragment,
                    (Analytics) appComponent.analyticsProvider.get());
            DeviceDetailsFragmentMembersInjector.injectNavigator(fragment, (SplashNavigator) navigatorProvider.get());
            DeviceDetailsFragmentMembersInjector.injectPresenter(fragment, deviceDetailsPresenter());
            return fragment;
        }

        private DeviceDetails deviceDetails() {
            // Constructed with the same six collaborators as togglePauseDevice, minus the paused
            // updater.
            return new DeviceDetails((ScreenController) appComponent.preferencesProvider.get(),
                    routerDeviceResolver(), dailyUsageService(), deviceStatFlowProvider(), deviceThroughputService(),
                    supportedUnitRestrictions());
        }

        private MacAddressFormatter macAddressFormatter() {
            // Each formatter wraps its own new MacAddressValidator.
            return new MacAddressFormatter(new MacAddressValidator());
        }

        private DevicePausedUpdater devicePausedUpdater() {
            // Same DeviceApi cast of stateProvider as the refresher and router provider.
            return new DevicePausedUpdater((DeviceApi) appComponent.stateProvider.get());
        }

        private DeviceRemover deviceRemover() {
            // Removal goes through a freshly built DeviceRefresher.
            return new DeviceRemover(deviceRefresher());
        }

        @Override
        public void inject(Object fragment) {
            // Casts to DeviceDetailsFragment, so the wrong object type throws ClassCastException;
            // the fragment is filled in place, so the returned value is not needed.
            injectInstance((DeviceDetailsFragment) fragment);
        }

        public void injectInstance(DeviceDetailsFragment fragment) {
            injectDeviceDetailsFragment(fragment);
        }

        private DeviceDetailsFragmentSubcomponentImpl(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent, DeviceDetailsFragment fragment) {
            // Parents are assigned before initialize because initialize reads
            // mainActivityComponent.sessionProvider and appComponent.encryptionProvider; calling
            // it first would hit null fields.
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
            initialize(fragment);
        }
    }

    /**
     * Builds the change-password screen: the presenter validates a password pair and runs a use
     * case that loads the password policy and submits the update through UserApi.
     */
    private static final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
        private ValueProvider changePasswordFragmentProvider;
        private ValueProvider navigatorProvider;
        private ValueProvider viewProvider;
        private final ChangePasswordFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        private ChangePasswordPresenter changePasswordPresenter() {
            // The view and navigator come from providers set in initialize, so this presenter can
            // only be built after construction, which inject always follows.
            return new ChangePasswordPresenter(UiModule.provideScheduler(), mainActivityComponent.newAppContext(),
                    (ChangePasswordView) viewProvider.get(), (ChangePasswordNavigator) navigatorProvider.get(),
                    passwordPairValidator(), changePasswordUseCase());
        }

        private ChangePasswordUseCase changePasswordUseCase() {
            // passwordPolicyLoader and passwordUpdater each fetch UserApi from userApiProvider
            // with a separate get call.
            return new ChangePasswordUseCase(new DateFormatter(), (AccountApi) appComponent.accountApiProvider.get(),
                    passwordPolicyLoader(), passwordUpdater(), appComponent.createRemoteSource());
        }

        private PasswordPairValidator passwordPairValidator() {
            // The pair validator wraps a single new PasswordValidator.
            return new PasswordPairValidator(new PasswordValidator());
        }

        private PasswordPolicyLoader passwordPolicyLoader() {
            // Loads the policy through UserApi cast from userApiProvider.
            return new PasswordPolicyLoader((UserApi) appComponent.userApiProvider.get());
        }

        private void initialize(ChangePasswordFragment fragment) {
            // changePasswordFragmentProvider is assigned inside this argument, so it is set before
            // the next statement wraps it; moving that assignment later would wrap null.
            navigatorProvider = CachingProvider.wrap(ChangePasswordNavigatorFactory.create(
                    changePasswordFragmentProvider = InstanceProvider.create(fragment),
                    mainActivityComponent.dispatchingInjectorProvider, mainActivityComponent.sessionProvider));
            // The ChangePasswordView cast in the presenter applies to the value drawn from the
            // fragment's own provider.
            viewProvider = CachingProvider.wrap(changePasswordFragmentProvider);
        }

        private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment fragment) {
            // Uses SupportFragmentMembers and BaseFragmentMembersInjector rather than
            // InjectingFragmentMembersInjector, and unlike device details also injects a
            // scheduler.
            SupportFragmentMembers.injectAndroidInjector(fragment, mainActivityComponent.createAndroidInjector());
            BaseFragmentMembersInjector.injectAnalytics(fragment, (Analytics) appComponent.analyticsProvider.get());
            // The fragment and the presenter each receive the scheduler from a separate
            // UiModule.provideScheduler call.
            BaseFragmentMembersInjector.injectScheduler(fragment, UiModule.provideScheduler());
            ChangePasswordFragmentMembersInjector.injectNavigator(fragment,
                    (ChangePasswordNavigator) navigatorProvider.get());
            ChangePasswordFragmentMembersInjector.injectPresenter(fragment, changePasswordPresenter());
            return fragment;
        }

        private PasswordUpdater passwordUpdater() {
            // Formats input with a new InputFormatter before sending through UserApi.
            return new PasswordUpdater(new InputFormatter(), (UserApi) appComponent.userApiProvider.get());
        }

        @Override
        public void inject(Object fragment) {
            // Casts to ChangePasswordFragment; any other Object throws ClassCastException.
            injectInstance((ChangePasswordFragment) fragment);
        }

        public void injectInstance(ChangePasswordFragment fragment) {
            injectChangePasswordFragment(fragment);
        }

        private ChangePasswordFragmentSubcomponentImpl(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent, ChangePasswordFragment fragment) {
            // Parents first, then initialize, which reads the main activity's dispatching injector
            // and session providers.
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
            initialize(fragment);
        }
    }

    /**
     * Builds the wireless-settings screen: the presenter loads, saves and toggles Wi-Fi settings
     * through router-settings flow providers that combine a Tomahawk source and a plain
     * router-settings source.
     */
    private static final class WirelessSettingsFragmentSubcomponentImpl
            implements WirelessSettingsFragmentSubcomponent {
        private ValueProvider wirelessSettingsFragmentProvider;
        private ValueProvider navigatorProvider;
        private final WirelessSettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        private SupportedUnitRouterSettingsLoader supportedUnitRouterSettingsLoader() {
            // Combines the key-value API, a router status source, the time source and a new
            // DateFormatter.
            return new SupportedUnitRouterSettingsLoader((KeyValueApi) appComponent.keyValueApiProvider.get(),
                    mainActivityComponent.createRouterStatusSource(), (TimeSource) appComponent.timeSourceProvider.get(),
                    new DateFormatter());
        }

        private TomahawkSettingsSource tomahawkSettingsSource() {
            // Calls routerSettingsCache() and routerSettingsParser(), so this source gets its own
            // cache, separate from the one routerSettingsSource builds.
            return new TomahawkSettingsSource((PowerApi) appComponent.powerApiProvider.get(),
                    mainActivityComponent.createRouterSettingsSource(), routerSettingsCache(), routerSettingsParser(),
                    appComponent.createRemoteSource());
        }

        private RouterSettingsSource routerSettingsSource() {
            // Builds a second, independent RouterSettingsCache for the plain source.
            return new RouterSettingsSource(mainActivityComponent.createRouterSettingsSource(), routerSettingsCache(),
                    appComponent.createRemoteSource());
        }

        private RouterSettingsParser routerSettingsParser() {
            // Parses with a unit info source taken from the root component.
            return new RouterSettingsParser(appComponent.createUnitInfoSource());
        }

        private RouterSettingsCache routerSettingsCache() {
            // Each cache also builds its own SupportedUnitRouterSettingsLoader.
            return new RouterSettingsCache((PowerApi) appComponent.powerApiProvider.get(),
                    mainActivityComponent.createRouterSettingsCache(), supportedUnitRouterSettingsLoader());
        }

        private RouterSettingsDiffer routerSettingsDiffer() {
            // Diffs settings through the root JsonParser.
            return new RouterSettingsDiffer((JsonParser) appComponent.jsonParserProvider.get());
        }

        private RouterSettingsFlowProvider routerSettingsFlowProvider() {
            // Worked count: one call builds two RouterSettingsCache and two
            // SupportedUnitRouterSettingsLoader objects, one of each under the Tomahawk source and
            // one under the plain source.
            return new RouterSettingsFlowProvider(appComponent.getUnitRepository(),
                    (ScreenController) appComponent.preferencesProvider.get(), tomahawkSettingsSource(),
                    routerSettingsSource());
        }

        private WirelessSettingsLoader wirelessSettingsLoader() {
            // Reads settings through a new flow provider and the unit repository.
            return new WirelessSettingsLoader(routerSettingsFlowProvider(), appComponent.getUnitRepository());
        }

        private void initialize(WirelessSettingsFragment fragment) {
            // Set before the navigator statement, which reads this field.
            wirelessSettingsFragmentProvider = InstanceProvider.create(fragment);
            // The navigator also takes wirelessStateProvider from the root besides the session and
            // dispatching injector.
            navigatorProvider = CachingProvider.wrap(WirelessNavigatorFactory.create(
                    mainActivityComponent.sessionProvider, wirelessSettingsFragmentProvider,
                    mainActivityComponent.dispatchingInjectorProvider, appComponent.wirelessStateProvider));
        }

        private WirelessSettingsFragment injectWirelessSettingsFragment(WirelessSettingsFragment fragment) {
            // Same member order as device details: injector, analytics, navigator, presenter.
            InjectingFragmentMembersInjector.injectAndroidInjector(fragment,
                    mainActivityComponent.createAndroidInjector());
            InjectingFragmentMembersInjector.injectAnalytics(fragment,
                    (Analytics) appComponent.analyticsProvider.get());
            // The presenter receives the same navigator provider's value, also cast to
            // WirelessNavigator.
            WirelessSettingsFragmentMembersInjector.injectNavigator(fragment,
                    (WirelessNavigator) navigatorProvider.get());
            WirelessSettingsFragmentMembersInjector.injectPresenter(fragment, wirelessSettingsPresenter());
            return fragment;
        }

        private GetWirelessSettingsUseCase getWirelessSettingsUseCase() {
            // Loading goes through wirelessSettingsLoader and so through one
            // routerSettingsFlowProvider.
            return new GetWirelessSettingsUseCase(wirelessSettingsLoader());
        }

        private SaveWirelessSettingsUseCase saveWirelessSettingsUseCase() {
            // Saving goes through wirelessSettingsUpdater, which builds its own flow provider and
            // update use case.
            return new SaveWirelessSettingsUseCase(wirelessSettingsUpdater());
        }

        private ToggleWifiUseCase toggleWifiUseCase() {
            // Toggling goes through setWifiEnabled, a third independent path to the router
            // settings.
            return new ToggleWifiUseCase(setWifiEnabled());
        }

        private SetWifiEnabled setWifiEnabled() {
            // Reads current settings from its own flow provider and writes through its own update
            // use case.
            return new SetWifiEnabled(routerSettingsFlowProvider(), updateRouterSettingsUseCase(),
                    (JsonParser) appComponent.jsonParserProvider.get());
        }

        private UpdateRouterSettingsUseCase updateRouterSettingsUseCase() {
            // Takes eight inputs; both setWifiEnabled and wirelessSettingsUpdater call this
            // method, so each gets a separate instance with its own differ.
            return new UpdateRouterSettingsUseCase(routerSettingsDiffer(),
                    (LookupApi) appComponent.lookupApiProvider.get(),
                    (KeyValueApi) appComponent.keyValueApiProvider.get(), appComponent.createUnitInfoSource(),
                    mainActivityComponent.createRouterStatusSource(), (TimeSource) appComponent.timeSourceProvider.get(),
                    new DateFormatter(), (ScreenController) appComponent.preferencesProvider.get());
        }

        private WirelessFeatureCheck wirelessFeatureCheck() {
            // Checks the feature through AccountApi and a fresh remote source; only the updater
            // uses it.
            return new WirelessFeatureCheck((AccountApi) appComponent.accountApiProvider.get(),
                    appComponent.createRemoteSource());
        }

        private WirelessSettingsUpdater wirelessSettingsUpdater() {
            // Unlike setWifiEnabled, the updater also consults wirelessFeatureCheck.
            return new WirelessSettingsUpdater(routerSettingsFlowProvider(), updateRouterSettingsUseCase(),
                    (JsonParser) appComponent.jsonParserProvider.get(), wirelessFeatureCheck());
        }

        private WirelessLabelProvider wirelessLabelProvider() {
            return new WirelessLabelProvider(mainActivityComponent.newAppContext());
        }

        private WirelessSettingsPresenter wirelessSettingsPresenter() {
            // Worked count: the load, save and toggle use cases each reach
            // routerSettingsFlowProvider once, so one presenter holds three flow providers and six
            // RouterSettingsCache objects.
            return new WirelessSettingsPresenter(mainActivityComponent.newAppContext(), wirelessCallHandler(),
                    getWirelessSettingsUseCase(), saveWirelessSettingsUseCase(), toggleWifiUseCase(),
                    new WirelessNumberParser(), (WirelessNavigator) navigatorProvider.get());
        }

        private WirelessCallHandler wirelessCallHandler() {
            // Formats labels with a new WirelessLabelProvider and its own app context.
            return new WirelessCallHandler(mainActivityComponent.newAppContext(), wirelessLabelProvider());
        }

        @Override
        public void inject(Object fragment) {
            // Casts to WirelessSettingsFragment before injecting.
            injectInstance((WirelessSettingsFragment) fragment);
        }

        public void injectInstance(WirelessSettingsFragment fragment) {
            injectWirelessSettingsFragment(fragment);
        }

        private WirelessSettingsFragmentSubcomponentImpl(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent, WirelessSettingsFragment fragment) {
            // Parents are assigned before initialize reads the session and wireless state
            // providers.
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
            initialize(fragment);
        }
    }

    /**
     * Builds the network-overview screen: a presenter that merges router settings with device
     * overview data and pushes rows into a list adapter, which the fragment also receives.
     */
    private static final class NetworkOverviewFragmentSubcomponentImpl
            implements NetworkOverviewFragmentSubcomponent {
        /**
         * These seven provider fields are all assigned in initialize, in an order set by which
         * provider feeds which.
         */
        private ValueProvider networkOverviewFragmentProvider;
        private ValueProvider navigatorProvider;
        private ValueProvider viewProvider;
        private ValueProvider rowOwnerProvider;
        private ValueProvider rowListenerProvider;
        private ValueProvider rowBinderFactory;
        private ValueProvider deviceListAdapterProvider;
        private final NetworkOverviewFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        private GetActiveRestrictionDeviceMacs getActiveRestrictionDeviceMacs() {
            // Same construction as the device-details method of this name: ClientApi from
            // deviceHelperProvider plus default config.
            return new GetActiveRestrictionDeviceMacs((ClientApi) appComponent.deviceHelperProvider.get(),
                    DefaultConfigFactory.provideDefaultConfig());
        }

        private ClientStatsRepository clientStatsRepository() {
            // Takes the screen controller fourth, where DeviceStatsRepository takes it first; the
            // two repositories read the same root providers.
            return new ClientStatsRepository((StatRepository) appComponent.statRepositoryProvider.get(),
                    (TelvatixStatRepository) appComponent.userDaoProvider.get(),
                    (TelvatixClientLastOnlineRepository) appComponent.lastOnlineProvider.get(),
                    (ScreenController) appComponent.preferencesProvider.get(), telvatixRemoteIsOnline());
        }

        private DeviceOverviewUseCase deviceOverviewUseCase() {
            // Combines client stats, active restriction MACs and DeviceApi from stateProvider.
            return new DeviceOverviewUseCase(clientStatsRepository(), getActiveRestrictionDeviceMacs(),
                    (DeviceApi) appComponent.stateProvider.get());
        }

        private SupportedUnitRouterSettingsLoader supportedUnitRouterSettingsLoader() {
            // Same inputs as the wireless screen's loader; each routerSettingsCache() call builds
            // another one.
            return new SupportedUnitRouterSettingsLoader((KeyValueApi) appComponent.keyValueApiProvider.get(),
                    mainActivityComponent.createRouterStatusSource(), (TimeSource) appComponent.timeSourceProvider.get(),
                    new DateFormatter());
        }

        private DeviceListProvider deviceListProvider() {
            // Joins one router-settings flow provider with the device overview use case and the
            // unit repository.
            return new DeviceListProvider(routerSettingsFlowProvider(), deviceOverviewUseCase(),
                    appComponent.getUnitRepository());
        }

        private TomahawkSettingsSource tomahawkSettingsSource() {
            return new TomahawkSettingsSource((PowerApi) appComponent.powerApiProvider.get(),
                    mainActivityComponent.createRouterSettingsSource(), routerSettingsCache(), routerSettingsParser(),
                    appComponent.createRemoteSource());
        }

        private RouterSettingsSource routerSettingsSource() {
            return new RouterSettingsSource(mainActivityComponent.createRouterSettingsSource(), routerSettingsCache(),
                    appComponent.createRemoteSource());
        }

        private RouterSettingsParser routerSettingsParser() {
            return new RouterSettingsParser(appComponent.createUnitInfoSource());
        }

        private RouterSettingsCache routerSettingsCache() {
            return new RouterSettingsCache((PowerApi) appComponent.powerApiProvider.get(),
                    mainActivityComponent.createRouterSettingsCache(), supportedUnitRouterSettingsLoader());
        }

        private RouterSettingsFlowProvider routerSettingsFlowProvider() {
            // One call builds two caches and two loaders, as on the wireless screen; this screen
            // reaches it only through deviceListProvider.
            return new RouterSettingsFlowProvider(appComponent.getUnitRepository(),
                    (ScreenController) appComponent.preferencesProvider.get(), tomahawkSettingsSource(),
                    routerSettingsSource());
        }

        // The fragment is exposed under several roles; the adapter is built once per fragment.
        private void initialize(NetworkOverviewFragment fragment) {
            // networkOverviewFragmentProvider is assigned inside this argument, so it exists
            // before the three wrap statements that follow read it.
            navigatorProvider = CachingProvider.wrap(NetworkOverviewNavigatorFactory.create(
                    networkOverviewFragmentProvider = InstanceProvider.create(fragment),
                    mainActivityComponent.dispatchingInjectorProvider));
            // Each role gets its own wrapper around the one fragment provider; the
            // NetworkOverviewView cast in the presenter reads through this one.
            viewProvider = CachingProvider.wrap(networkOverviewFragmentProvider);
            rowOwnerProvider = CachingProvider.wrap(networkOverviewFragmentProvider);
            rowListenerProvider = CachingProvider.wrap(networkOverviewFragmentProvider);
            // Left unwrapped, unlike its neighbours; it needs the row owner and row listener
            // providers assigned above, plus the row layout from UiModule.
            rowBinderFactory = DeviceRowBinderFactory.create(rowOwnerProvider, UiModule.provideRowLayout(),
                    rowListenerProvider);
            // Depends on rowBinderFactory, so this statement must follow it.
            deviceListAdapterProvider = CachingProvider.wrap(DeviceAdapterFactory.create(
                    DeviceDiffCallbackFactory.create(), rowBinderFactory));
        }

        private NetworkOverviewFragment injectNetworkOverviewFragment(NetworkOverviewFragment fragment) {
            // Member order: injector, analytics, scheduler, navigator, presenter, then the
            // adapter.
            SupportFragmentMembers.injectAndroidInjector(fragment, mainActivityComponent.createAndroidInjector());
            BaseFragmentMembersInjector.injectAnalytics(fragment, (Analytics) appComponent.analyticsProvider.get());
            BaseFragmentMembersInjector.injectScheduler(fragment, UiModule.provideScheduler());
            NetworkOverviewFragmentMembersInjector.injectNavigator(fragment,
                    (NetworkOverviewNavigator) navigatorProvider.get());
            // The presenter reads deviceListAdapterProvider as a DeviceListUpdater, and the next
            // statement reads it as a DeviceListAdapter, so the fragment and presenter draw from
            // the same provider field and its value must satisfy both casts.
            NetworkOverviewFragmentMembersInjector.injectPresenter(fragment, networkOverviewPresenter());
            NetworkOverviewFragmentMembersInjector.injectAdapter(fragment,
                    (DeviceListAdapter) deviceListAdapterProvider.get());
            return fragment;
        }

        private OrbMapper orbMapper() {
            // Maps orb state with a new DeviceStatusMapper.
            return new OrbMapper(new DeviceStatusMapper());
        }

        private NetworkOverviewPresenter networkOverviewPresenter() {
            // Nine inputs; the scheduler comes from a separate UiModule call than the fragment's,
            // and the unit repository is read again besides the one inside deviceListProvider.
            return new NetworkOverviewPresenter(UiModule.provideScheduler(), (NetworkOverviewView) viewProvider.get(),
                    (NetworkOverviewNavigator) navigatorProvider.get(), appComponent.getUnitRepository(),
                    deviceListProvider(), networkLabelProvider(), orbMapper(), new DeviceRowFormatter(),
                    (DeviceListUpdater) deviceListAdapterProvider.get());
        }

        private NetworkLabelProvider networkLabelProvider() {
            // Labels use their own newAppContext call.
            return new NetworkLabelProvider(mainActivityComponent.newAppContext());
        }

        private TelvatixRemoteIsOnline telvatixRemoteIsOnline() {
            // Built with default config; clientStatsRepository is its only caller here.
            return new TelvatixRemoteIsOnline(DefaultConfigFactory.provideDefaultConfig());
        }

        @Override
        public void inject(Object fragment) {
            // Casts to NetworkOverviewFragment; any other type throws ClassCastException.
            injectInstance((NetworkOverviewFragment) fragment);
        }

        public void injectInstance(NetworkOverviewFragment fragment) {
            injectNetworkOverviewFragment(fragment);
        }

        private NetworkOverviewFragmentSubcomponentImpl(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent, NetworkOverviewFragment fragment) {
            // Parents are set before initialize reads the main activity's dispatching injector.
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
            initialize(fragment);
        }
    }

    /**
     * Builds the LAN settings screen: the presenter validates DHCP server input, reads DHCP
     * details from router settings and writes changes through a LAN DHCP updater.
     */
    private static final class LanSettingsFragmentSubcomponentImpl implements LanSettingsFragmentSubcomponent {
        private ValueProvider lanSettingsFragmentProvider;
        private ValueProvider navigatorProvider;
        private ValueProvider viewProvider;
        private final LanSettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivityComponent;

        private DhcpDetailsFlowProvider dhcpDetailsFlowProvider() {
            // Pairs one router-settings flow provider with a new IP settings validator.
            return new DhcpDetailsFlowProvider(routerSettingsFlowProvider(), ipSettingsValidator());
        }

        private SupportedUnitRouterSettingsLoader supportedUnitRouterSettingsLoader() {
            // Built here directly for lanDhcpUpdater and again inside every routerSettingsCache()
            // call.
            return new SupportedUnitRouterSettingsLoader((KeyValueApi) appComponent.keyValueApiProvider.get(),
                    mainActivityComponent.createRouterStatusSource(), (TimeSource) appComponent.timeSourceProvider.get(),
                    new DateFormatter());
        }

        private TomahawkSettingsSource tomahawkSettingsSource() {
            // Has its own cache and parser, as on the other router-settings screens.
            return new TomahawkSettingsSource((PowerApi) appComponent.powerApiProvider.get(),
                    mainActivityComponent.createRouterSettingsSource(), routerSettingsCache(), routerSettingsParser(),
                    appComponent.createRemoteSource());
        }

        private RouterSettingsSource routerSettingsSource() {
            return new RouterSettingsSource(mainActivityComponent.createRouterSettingsSource(), routerSettingsCache(),
                    appComponent.createRemoteSource());
        }

        private RouterSettingsParser routerSettingsParser() {
            return new RouterSettingsParser(appComponent.createUnitInfoSource());
        }

        private RouterSettingsCache routerSettingsCache() {
            // Each cache gets its own loader from supportedUnitRouterSettingsLoader().
            return new RouterSettingsCache((PowerApi) appComponent.powerApiProvider.get(),
                    mainActivityComponent.createRouterSettingsCache(), supportedUnitRouterSettingsLoader());
        }

        private RouterSettingsDiffer routerSettingsDiffer() {
            return new RouterSettingsDiffer((JsonParser) appComponent.jsonParserProvider.get());
        }

        private RouterSettingsFlowProvider routerSettingsFlowProvider() {
            // Each call builds two caches, one under the Tomahawk source and one under the plain
            // source.
            return new RouterSettingsFlowProvider(appComponent.getUnitRepository(),
                    (ScreenController) appComponent.preferencesProvider.get(), tomahawkSettingsSource(),
                    routerSettingsSource());
        }

        private void initialize(LanSettingsFragment fragment) {
            // lanSettingsFragmentProvider is assigned inside this argument and so is set before
            // the view wrap below reads it.
            navigatorProvider = CachingProvider.wrap(LanNavigatorFactory.create(
                    lanSettingsFragmentProvider = InstanceProvider.create(fragment),
                    mainActivityComponent.dispatchingInjectorProvider));
            // The LanSettingsView cast in the presenter reads through this wrapper around the
            // fragment provider.
            viewProvider = CachingProvider.wrap(lanSettingsFragmentProvider);
        }

        private LanSettingsFragment injectLanSettingsFragment(LanSettingsFragment fragment) {
            // Same member order as the other support fragments: injector, analytics, scheduler,
            // navigator, presenter.
            SupportFragmentMembers.injectAndroidInjector(fragment, mainActivityComponent.createAndroidInjector());
            BaseFragmentMembersInjector.injectAnalytics(fragment, (Analytics) appComponent.analyticsProvider.get());
            BaseFragmentMembersInjector.injectScheduler(fragment, UiModule.provideScheduler());
            LanSettingsFragmentMembersInjector.injectNavigator(fragment, (LanNavigator) navigatorProvider.get());
            LanSettingsFragmentMembersInjector.injectPresenter(fragment, lanDhcpPresenter());
            return fragment;
        }

        private IpAddressValidator ipAddressValidator() {
            // Worked count: one presenter builds two IpAddressValidator and two NetmaskValidator
            // objects, one pair under dhcpServerValidator and one under ipSettingsValidator, each
            // with its own new InputFormatter.
            return new IpAddressValidator(new InputFormatter());
        }

        private LanDhcpPresenter lanDhcpPresenter() {
            // Reaches routerSettingsFlowProvider three times: through dhcpDetailsFlowProvider,
            // directly in lanDhcpUpdater, and inside dhcpConfigUpdater, so one presenter holds
            // three flow providers and six caches.
            return new LanDhcpPresenter(UiModule.provideScheduler(), mainActivityComponent.newAppContext(),
                    (LanNavigator) navigatorProvider.get(), (LanSettingsView) viewProvider.get(),
                    dhcpServerValidator(), dhcpDetailsFlowProvider(), lanDhcpUpdater(),
                    appComponent.getUnitRepository());
        }

        private DhcpServerValidator dhcpServerValidator() {
            // Adds a SubnetMatchValidator to the IP and netmask validators.
            return new DhcpServerValidator(ipAddressValidator(), netmaskValidator(), new SubnetMatchValidator());
        }

        private NetmaskValidator netmaskValidator() {
            return new NetmaskValidator(new InputFormatter());
        }

        private DhcpConfigUpdater dhcpConfigUpdater() {
            // Reads with its own flow provider and writes through its own update use case and the
            // root JsonParser.
            return new DhcpConfigUpdater(routerSettingsFlowProvider(), updateRouterSettingsUseCase(),
                    (JsonParser) appComponent.jsonParserProvider.get());
        }

        private LanDhcpUpdater lanDhcpUpdater() {
            // Takes a loader of its own besides the ones inside its flow provider's caches.
            return new LanDhcpUpdater(supportedUnitRouterSettingsLoader(), routerSettingsFlowProvider(),
                    dhcpConfigUpdater());
        }

        private UpdateRouterSettingsUseCase updateRouterSettingsUseCase() {
            // Same eight inputs as on the wireless screen; one instance is made per
            // dhcpConfigUpdater.
            return new UpdateRouterSettingsUseCase(routerSettingsDiffer(),
                    (LookupApi) appComponent.lookupApiProvider.get(),
                    (KeyValueApi) appComponent.keyValueApiProvider.get(), appComponent.createUnitInfoSource(),
                    mainActivityComponent.createRouterStatusSource(), (TimeSource) appComponent.timeSourceProvider.get(),
                    new DateFormatter(), (ScreenController) appComponent.preferencesProvider.get());
        }

        private IpSettingsValidator ipSettingsValidator() {
            // Checks an IP address and netmask; only dhcpDetailsFlowProvider uses it.
            return new IpSettingsValidator(ipAddressValidator(), netmaskValidator());
        }

        @Override
        public void inject(Object fragment) {
            // Casts to LanSettingsFragment before injecting.
            injectInstance((LanSettingsFragment) fragment);
        }

        public void injectInstance(LanSettingsFragment fragment) {
            injectLanSettingsFragment(fragment);
        }

        private LanSettingsFragmentSubcomponentImpl(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivityComponent, LanSettingsFragment fragment) {
            // Parents are assigned before initialize, which reads the main activity's dispatching
            // injector.
            this.appComponent = appComponent;
            this.mainActivityComponent = mainActivityComponent;
            initialize(fragment);
        }
    }
}
