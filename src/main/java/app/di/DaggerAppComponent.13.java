/*
 * Builds the object graphs for the app's billing, settings, account, PIN and info screens. A
 * top-level builder creates the application component, factories turn one screen instance into a
 * subcomponent, and each subcomponent's inject method fills that screen's fields. Every
 * subcomponent class here stores the application component and a parent subcomponent, reads shared
 * providers and helper methods from them, and otherwise creates new objects on each call.
 * Injection sets the Android injector and analytics (and, except on the Wi-Fi screen, the
 * database), then a navigator, then a presenter built from validators, mappers, router settings
 * sources and use cases.
 */
package app.di;

import analytics.AnalyticsProvider;
import app.api.service.KeyValueApi;
import app.api.service.LookupApi;
import app.api.service.PowerApi;
import app.api.service.UserApi;
import app.cloud.GetUserUseCase;
import app.cloud.UserLookupSource;
import app.connectivity.NetworkMonitor;
import app.connectivity.UrlConfig;
import app.di2.ActivityInjector;
import app.di2.CoroutineScopeModule;
import app.di2.DaoProvider;
import app.di2.DatabaseProviderFactory;
import app.di2.SystemServiceProvider;
import app.di3.AdvancedSettingsDialogSubcomponent;
import app.di3.AdvancedSettingsFragmentSubcomponent;
import app.di3.AppInfoSettingsFragmentSubcomponent;
import app.di3.AppointmentListFragmentSubcomponent;
import app.di3.BillingSummaryFragmentSubcomponent;
import app.di3.CreateAccountFragmentSubcomponent;
import app.di3.DhcpManualInputFragmentSubcomponent;
import app.di3.DhcpReservationFragmentSubcomponent;
import app.di3.ErrorDetailsFragmentSubcomponent;
import app.di3.InternetSettingsFragmentSubcomponent;
import app.di3.PageActivitySubcomponent;
import app.di3.PinCodeFragmentSubcomponent;
import app.di3.RetailAccountSettingsFragmentSubcomponent;
import app.di3.StationInfoSettingsFragmentSubcomponent;
import app.di3.WifiNetworkSettingsScreenSubcomponent;
import app.handlers.WifiSettingsHandler;
import app.info.AppInfo;
import app.intent.AccountNavigator;
import app.intent.DrawerNavigator;
import app.intent.MainNavigator;
import app.intent.Navigator;
import app.intent.PinCodeNavigator;
import app.intent.RetailAccountNavigator;
import app.intent.UsersiteNavigator;
import app.navigation.AdvancedSettingsNavigatorFactory;
import app.navigation.NinthPairFactory;
import app.navigation.PinCodeNavigatorFactory;
import app.navigation.RetailAccountNavigatorFactory;
import app.navigation.ServiceFactory;
import app.navigation.StationInfoFactory;
import app.navigation.WifiNetworkFactory;
import app.network.validation.AccountFormValidator;
import app.network.validation.CredentialsValidator;
import app.network.validation.DnsServersValidator;
import app.network.validation.EmailValidator;
import app.network.validation.IpAddressValidator;
import app.network.validation.MacAddressValidator;
import app.network.validation.NameValidator;
import app.network.validation.NetmaskValidator;
import app.network.validation.PasswordValidator;
import app.network.validation.StaticIpConfigValidator;
import app.normalize.InputFormatter;
import app.normalize.MacAddressFormatter;
import app.normalize.TrimLowercaseNormalizer;
import app.presenter.AboutPresenter;
import app.presenter.AdvancedSettingsViewModel;
import app.presenter.DnsSettingsPresenter;
import app.presenter.EditProfilePresenter;
import app.presenter.InternetSettingsPresenter;
import app.presenter.PppoeSettingsPresenter;
import app.presenter.UnitInfoViewModel;
import app.presenter.UsersitePinPresenter;
import app.presenter.WanSettingsPresenter;
import app.presenter.WifiSettingsPresenter;
import app.router.IpSettingsValidator;
import app.router.RouterSettingsMapper;
import app.router.RouterSettingsUpdater;
import app.router.SecurityCodeSender;
import app.router.UnitStateSettingsFlow;
import app.router.UpnpEnabledUpdater;
import app.router.WifiSettingsUpdater;
import app.screens.ActivityMembers;
import app.screens.AdvancedSettingsFragment;
import app.screens.AppInfoSettingsFragment;
import app.screens.AppointmentListFragment;
import app.screens.BaseMembers;
import app.screens.BillingSummaryFragment;
import app.screens.CreateAccountFragment;
import app.screens.DhcpManualInputFragment;
import app.screens.DhcpReservationFragment;
import app.screens.DrawerMembers;
import app.screens.ErrorDetailsFragment;
import app.screens.InternetSettingsFragment;
import app.screens.MenuMembers;
import app.screens.NavMembers;
import app.screens.PageActivity;
import app.screens.PairMembers;
import app.screens.PinCodeFragment;
import app.screens.PinCodeMembers;
import app.screens.RetailAccountSettingsFragment;
import app.screens.ScreenBaseMembers;
import app.screens.ServerMembers;
import app.screens.StationInfoSettingsFragment;
import app.screens.WifiNetworkSettingsScreen;
import app.ui.di.ScreenController;
import app.ui.mapper.ProtectionStatusMapper;
import app.ui.mapper.RouterInfoMapper;
import app.ui.mapper.RouterWifiMapper;
import app.ui.mapper.UserMapper;
import app.ui.mapper.UsersiteMapper;
import app.unit.issues.RouterUnitFlows;
import app.view.DetailView;
import app.view.FullScreenView;
import app.view.LoadingView;
import app.view.NoticeView;
import app.view.PagerView;
import app.view.PreferenceView;
import app.view.SearchView;
import app.view.SettingsView;
import app.view.ShareView;
import app.wifi.UpdateBandUseCase;
import pe.UpdatePasswordUseCase;
import app.wifi.UpdateSecurityUseCase;
import pe.UpdateSsidUseCase;
import app.wifi.UpdateWifiUseCase;
import pe.WiFiSettingsLoader;
import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.ui.activity.BillingActivity;
import dagger.android.AndroidInjector;
import tomahawk.router.CpeConfigSource;
import tomahawk.router.LocalRouterSettingsSource;
import tomahawk.router.RouterPowerSource;
import tomahawk.router.RouterSettingsDiffer;
import tomahawk.router.RouterSettingsFlowProvider;
import tomahawk.router.RouterSettingsRemoteSource;
import tomahawk.router.SupportedUnitRouterSettingsLoader;
import tomahawk.router.UpdateRouterSettingsUseCase;

// Dagger component with the builders and injectors for the app's screens.
public abstract class DaggerAppComponent {

    /**
     * Entry point for creating the root component; build reads the application field that
     * setApplication fills, so without that call the field is still null when build passes it on.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {

        /**
         * Null until setApplication runs; build hands it to qg.e_2.a together with
         * StarryApplication.class and then to the new component.
         */
        private StarryApplication application;

        @Override
        public AppComponentBuilder setApplication(StarryApplication application) {
            // Stores whatever qg.e_2.b returns for the argument; returning this lets
            // setApplication and build be chained in one expression.
            this.application = qg.e_2.b(application);
            return this;
        }

        @Override
        public AppComponent build() {
            qg.e_2.a(application, StarryApplication.class);
            // Every build call creates new SystemServiceProvider, CoroutineScopeModule and
            // DaoProvider objects, so two calls give two independent graphs that share only the
            // application object.
            return new AppComponentImpl(new SystemServiceProvider(), new CoroutineScopeModule(), new DaoProvider(), application);
        }
    }

    /**
     * Creates the billing summary fragment graph under one billing activity graph; both parents
     * are kept so every fragment subcomponent it returns sees the same application component and
     * activity subcomponent.
     */
    private static final class FragmentSubcomponentBuilder implements BillingSummaryFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private final BillingActivitySubcomponentImpl activitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // The argument is cast before use, so passing anything other than a
            // BillingSummaryFragment throws ClassCastException here rather than later.
            return createSubcomponent((BillingSummaryFragment) instance);
        }

        public BillingSummaryFragmentSubcomponent createSubcomponent(BillingSummaryFragment billingSummaryFragment) {
            // The return value of qg.e_2.b is discarded; the object passed on to the subcomponent
            // is the original argument.
            qg.e_2.b(billingSummaryFragment);
            // A new subcomponent on every call, so handling the same fragment twice builds two
            // separate graphs.
            return new FragmentSubcomponentImpl(component, activitySubcomponent, billingSummaryFragment);
        }

        /**
         * Both parent references are stored unchanged and are final, so a factory stays tied to
         * the activity graph it was built for.
         */
        private FragmentSubcomponentBuilder(final AppComponentImpl component, final BillingActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }

    }

    /**
     * Creates billing activity graphs; it needs only the application component because
     * BillingActivitySubcomponentImpl takes no other parent.
     */
    private static final class BillingActivitySubcomponentBuilder implements ActivityInjector.Builder {

        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object instance) {
            // Cast to BillingActivity; any other type throws ClassCastException.
            return createSubcomponent((BillingActivity) instance);
        }

        public ActivityInjector createSubcomponent(BillingActivity billingActivity) {
            qg.e_2.b(billingActivity);
            // One new activity subcomponent per call, always parented on the single stored
            // application component.
            return new BillingActivitySubcomponentImpl(component, billingActivity);
        }

        private BillingActivitySubcomponentBuilder(final AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Creates error details fragment graphs as children of one ErrorSubcomponentImpl, which each
     * result receives as its parent.
     */
    private static final class ErrorDetailsSubcomponentBuilder implements ErrorDetailsFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        /**
         * Holds the parent subcomponent despite the field name; it is passed unchanged to every
         * ErrorDetailsSubcomponentImpl this factory creates.
         */
        private final ErrorSubcomponentImpl module;

        @Override
        public AndroidInjector create(Object instance) {
            // Cast to ErrorDetailsFragment; a different type throws ClassCastException.
            return createSubcomponent((ErrorDetailsFragment) instance);
        }

        public ErrorDetailsFragmentSubcomponent createSubcomponent(ErrorDetailsFragment errorDetailsFragment) {
            qg.e_2.b(errorDetailsFragment);
            return new ErrorDetailsSubcomponentImpl(component, module, errorDetailsFragment);
        }

        private ErrorDetailsSubcomponentBuilder(final AppComponentImpl component, final ErrorSubcomponentImpl module) {
            this.component = component;
            this.module = module;
        }

    }

    /**
     * Creates the manual DHCP input fragment graph under a DhcpCreateReservationSubcomponent
     * parent.
     */
    private static final class DhcpManualInputSubcomponentBuilder implements DhcpManualInputFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        /**
         * The same parent type is used by DhcpReservationSubcomponentFactory, so both DHCP
         * fragments hang off one kind of reservation graph.
         */
        private final DhcpCreateReservationSubcomponent parent;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DhcpManualInputFragment) instance);
        }

        public DhcpManualInputFragmentSubcomponent createSubcomponent(DhcpManualInputFragment dhcpManualInputFragment) {
            qg.e_2.b(dhcpManualInputFragment);
            // The instance is a MainSubcomponentImpl, which has to implement
            // DhcpManualInputFragmentSubcomponent for this return to type-check.
            return new MainSubcomponentImpl(component, parent, dhcpManualInputFragment);
        }

        private DhcpManualInputSubcomponentBuilder(final AppComponentImpl component,
                                                   final DhcpCreateReservationSubcomponent parent) {
            this.component = component;
            this.parent = parent;
        }

    }

    /**
     * Counterpart for the DHCP reservation fragment, with the same application component and
     * reservation parent.
     */
    private static final class DhcpReservationSubcomponentFactory implements DhcpReservationFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private final DhcpCreateReservationSubcomponent parent;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DhcpReservationFragment) instance);
        }

        public DhcpReservationFragmentSubcomponent createSubcomponent(DhcpReservationFragment dhcpReservationFragment) {
            qg.e_2.b(dhcpReservationFragment);
            // Returns a SettingsSubcomponentImpl, which must implement
            // DhcpReservationFragmentSubcomponent for this return to type-check.
            return new SettingsSubcomponentImpl(component, parent, dhcpReservationFragment);
        }

        private DhcpReservationSubcomponentFactory(final AppComponentImpl component,
                                                   final DhcpCreateReservationSubcomponent parent) {
            this.component = component;
            this.parent = parent;
        }

    }

    /**
     * Creates PageActivity graphs nested under a ScreentimeRuleSubcomponent rather than directly
     * under the application component.
     */
    private static final class PageActivitySubcomponentBuilder implements PageActivitySubcomponent.Factory {

        private final AppComponentImpl component;

        private final ScreentimeRuleSubcomponent parent;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((PageActivity) instance);
        }

        public PageActivitySubcomponent createSubcomponent(PageActivity pageActivity) {
            qg.e_2.b(pageActivity);
            // Each call pairs the given activity with the stored parent in a new
            // PageActivitySubcomponentImpl.
            return new PageActivitySubcomponentImpl(component, parent, pageActivity);
        }

        private PageActivitySubcomponentBuilder(final AppComponentImpl component,
                                                final ScreentimeRuleSubcomponent parent) {
            this.component = component;
            this.parent = parent;
        }

    }

    /**
     * Creates graphs for AdvancedSettingsFragment under a SignInSubcomponentImpl parent;
     * DialogComponent further down also injects this fragment type, but under
     * MainActivitySubcomponentImpl, and the two paths build separate graphs.
     */
    private static final class AdvancedSettingsDialogSubcomponentBuilder implements AdvancedSettingsDialogSubcomponent.Factory {

        private final AppComponentImpl component;

        private final SignInSubcomponentImpl parent;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AdvancedSettingsFragment) instance);
        }

        public AdvancedSettingsDialogSubcomponent createSubcomponent(AdvancedSettingsFragment advancedSettingsFragment) {
            qg.e_2.b(advancedSettingsFragment);
            // The instance is a SplashActivitySubcomponent, which has to implement
            // AdvancedSettingsDialogSubcomponent for this return to type-check.
            return new SplashActivitySubcomponent(component, parent, advancedSettingsFragment);
        }

        private AdvancedSettingsDialogSubcomponentBuilder(final AppComponentImpl component,
                                                          final SignInSubcomponentImpl parent) {
            this.component = component;
            this.parent = parent;
        }

    }

    /**
     * Creates graphs for CreateAccountFragment under the same sign-in parent type as the advanced
     * settings dialog factory.
     */
    private static final class DialogFragmentSubcomponentBuilder implements CreateAccountFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private final SignInSubcomponentImpl parent;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((CreateAccountFragment) instance);
        }

        public CreateAccountFragmentSubcomponent createSubcomponent(CreateAccountFragment createAccountFragment) {
            qg.e_2.b(createAccountFragment);
            // Returns a PlayerActivitySubcomponent, which must implement
            // CreateAccountFragmentSubcomponent for this return to compile.
            return new PlayerActivitySubcomponent(component, parent, createAccountFragment);
        }

        private DialogFragmentSubcomponentBuilder(final AppComponentImpl component,
                                                  final SignInSubcomponentImpl parent) {
            this.component = component;
            this.parent = parent;
        }

    }

    /**
     * Creates graphs for AppointmentListFragment under MainActivitySubcomponentImpl, the same
     * parent type used by the settings subcomponents below.
     */
    private static final class DeviceSubcomponentBuilder implements AppointmentListFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private final MainActivitySubcomponentImpl parent;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AppointmentListFragment) instance);
        }

        public AppointmentListFragmentSubcomponent createSubcomponent(AppointmentListFragment appointmentListFragment) {
            qg.e_2.b(appointmentListFragment);
            // Returns a ProfileFragmentInjector, which must implement
            // AppointmentListFragmentSubcomponent for this return to compile.
            return new ProfileFragmentInjector(component, parent, appointmentListFragment);
        }

        private DeviceSubcomponentBuilder(final AppComponentImpl component,
                                          final MainActivitySubcomponentImpl parent) {
            this.component = component;
            this.parent = parent;
        }

    }

    /**
     * Graph for the internet settings fragment. The fragment is wrapped once into instance; store
     * holds the navigator built from it, and four more fields wrap the same instance for the main
     * presenter and its PPPoE, DNS and WAN sub-presenters.
     */
    private static final class ActivityComponent implements InternetSettingsFragmentSubcomponent {

        /**
         * Set in initialize from the fragment; every other provider field here is derived from it,
         * so it must be assigned before them.
         */
        private qg.f_2 instance;

        /**
         * Navigator provider, read twice per injection: once for the fragment's navigator field
         * and once for the main presenter.
         */
        private qg.f_2 store;

        /**
         * Read by the main presenter and cast to FullScreenView.
         */
        private qg.f_2 settings;

        /**
         * Read by the PPPoE sub-presenter and cast to ShareView.
         */
        private qg.f_2 history;

        /**
         * Read by the DNS sub-presenter and cast to SearchView.
         */
        private qg.f_2 library;

        /**
         * Read by the WAN sub-presenter and cast to PreferenceView.
         */
        private qg.f_2 sync;

        private final ActivityComponent self = this;

        /**
         * Application graph supplying shared providers (APIs, config, analytics, preferences, HTTP
         * client) and repository helpers.
         */
        private final AppComponentImpl component;

        /**
         * Parent main-activity graph; supplies the dispatching injector provider, the Android
         * injector and the newAppContext, newStateManager, newLinkManager and newSettingsPresenter
         * results.
         */
        private final MainActivitySubcomponentImpl module;

        @Override
        public void inject(Object instance) {
            // Bridge for the untyped injector interface; the cast throws ClassCastException for
            // any other type.
            inject((InternetSettingsFragment) instance);
        }

        public void inject(InternetSettingsFragment internetSettingsFragment) {
            injectInternetSettingsFragment(internetSettingsFragment);
        }

        private DnsSettingsPresenter createDnsSettingsPresenter() {
            // The DNS presenter gets its own DnsServersValidator and reads the library field as
            // its SearchView.
            return new DnsSettingsPresenter(DatabaseProviderFactory.provideDatabase(), module.newAppContext(), (SearchView) library.get(), createDnsServersValidator());
        }

        private DnsServersValidator createDnsServersValidator() {
            // Builds its own IpAddressValidator; the IP settings and static IP validators each
            // build another, so one presenter graph holds three separate IpAddressValidator
            // instances.
            return new DnsServersValidator(new InputFormatter(), createIpAddressValidator());
        }

        private RouterSettingsRemoteSource createRouterSettingsRemoteSource() {
            // Two of these are created per router settings loader, one under each flow provider,
            // and each gets its own NetworkMonitor.
            return new RouterSettingsRemoteSource((KeyValueApi) component.deviceRepoProvider.get(), module.newSettingsPresenter(), (UrlConfig) component.configProvider.get(), new NetworkMonitor());
        }

        private RouterPowerSource createRouterPowerSource() {
            // The power source builds its own flow provider and, through it, its own remote
            // source, separate from the ones the local source builds.
            return new RouterPowerSource((PowerApi) component.powerApiProvider.get(), module.newStateManager(), createRouterSettingsFlowProvider(), createCpeConfigSource(), component.deviceAuthSettings());
        }

        private LocalRouterSettingsSource createLocalRouterSettingsSource() {
            // Calls module.newStateManager() again, so the power and local sources each get the
            // result of a separate call.
            return new LocalRouterSettingsSource(module.newStateManager(), createRouterSettingsFlowProvider(), component.deviceAuthSettings());
        }

        private CpeConfigSource createCpeConfigSource() {
            return new CpeConfigSource(component.dashConfigRepository());
        }

        private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
            // Calls createRouterSettingsRemoteSource every time, so no two flow providers share a
            // remote source.
            return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), module.newLinkManager(), createRouterSettingsRemoteSource());
        }

        private RouterSettingsDiffer createRouterSettingsDiffer() {
            return new RouterSettingsDiffer((um.c_2) component.httpClientProvider.get());
        }

        private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader() {
            // Each loader builds a power source and a local source, each with its own flow
            // provider and remote source: two flow providers, two remote sources, two
            // NetworkMonitors and two calls each to newStateManager, newLinkManager and
            // newSettingsPresenter.
            return new SupportedUnitRouterSettingsLoader(component.accountRegionProvider(), (ScreenController) component.preferencesProvider.get(), createRouterPowerSource(), createLocalRouterSettingsSource());
        }

        private RouterSettingsMapper createRouterSettingsMapper() {
            // The mapper gets its own loader and IP settings validator, plus the user settings and
            // region helpers from the application graph.
            return new RouterSettingsMapper(createSupportedUnitRouterSettingsLoader(), component.userSettingsRepository(), createIpSettingsValidator(), component.accountRegionProvider());
        }

        private void initialize(InternetSettingsFragment internetSettingsFragment) {
            // The assignment inside the call sets instance before the following lines read it, so
            // this line must stay first; the navigator combines the wrapped fragment with the
            // parent's dispatching injector provider.
            store = qg.b_2.b(NinthPairFactory.create(instance = qg.d_2.a(internetSettingsFragment), module.dispatchingInjectorProvider));
            // These four fields all wrap the same instance through qg.b_2.b; they differ only in
            // the view type their readers cast get() to, and a failing cast throws
            // ClassCastException while the presenter is being built.
            settings = qg.b_2.b(instance);
            history = qg.b_2.b(instance);
            library = qg.b_2.b(instance);
            sync = qg.b_2.b(instance);
        }

        private InternetSettingsFragment injectInternetSettingsFragment(InternetSettingsFragment internetSettingsFragment) {
            // Order: Android injector and shared services first, then navigator, then presenter;
            // the presenter step builds the whole router, validator and sub-presenter graph again
            // on every inject call.
            pg.h_2.a(internetSettingsFragment, module.createAndroidInjector());
            ServerMembers.injectAnalyticsProvider(internetSettingsFragment, (AnalyticsProvider) component.analyticsProvider.get());
            // provideDatabase is called here and again by the main presenter and its three
            // sub-presenters, five calls per injection in all.
            ServerMembers.injectDatabase(internetSettingsFragment, DatabaseProviderFactory.provideDatabase());
            MenuMembers.injectNavigator(internetSettingsFragment, (Navigator) store.get());
            MenuMembers.injectPresenter(internetSettingsFragment, createInternetSettingsPresenter());
            return internetSettingsFragment;
        }

        private InternetSettingsPresenter createInternetSettingsPresenter() {
            // createRouterSettingsMapper and createRouterSettingsUpdater each build a loader, so
            // one presenter holds two loaders, four flow providers, four remote sources and, with
            // the update use case, five NetworkMonitors; arguments run left to right, so the
            // mapper graph is built before the updater graph.
            return new InternetSettingsPresenter(DatabaseProviderFactory.provideDatabase(), module.newAppContext(), (Navigator) store.get(), (FullScreenView) settings.get(), createRouterSettingsMapper(), createRouterSettingsUpdater(), new InputFormatter(), createPppoeSettingsPresenter(), createDnsSettingsPresenter(), createWanSettingsPresenter());
        }

        private IpAddressValidator createIpAddressValidator() {
            return new IpAddressValidator(new InputFormatter());
        }

        private NetmaskValidator createNetmaskValidator() {
            return new NetmaskValidator(new InputFormatter());
        }

        private PppoeSettingsPresenter createPppoeSettingsPresenter() {
            // The PPPoE presenter reads history as its ShareView and validates credentials with
            // its own formatter.
            return new PppoeSettingsPresenter(DatabaseProviderFactory.provideDatabase(), module.newAppContext(), (ShareView) history.get(), createCredentialsValidator(), component.userSettingsRepository(), component.accountRegionProvider());
        }

        private CredentialsValidator createCredentialsValidator() {
            return new CredentialsValidator(new InputFormatter());
        }

        private UpdateRouterSettingsUseCase createUpdateRouterSettingsUseCase() {
            // Builds its own RouterSettingsDiffer and NetworkMonitor rather than reusing the
            // loader's, and reads the user, key-value, config and preferences providers from the
            // application graph.
            return new UpdateRouterSettingsUseCase(createRouterSettingsDiffer(), (UserApi) component.dbProvider.get(), (KeyValueApi) component.deviceRepoProvider.get(), component.dashConfigRepository(), module.newSettingsPresenter(), (UrlConfig) component.configProvider.get(), new NetworkMonitor(), (ScreenController) component.preferencesProvider.get());
        }

        private RouterSettingsUpdater createRouterSettingsUpdater() {
            // The updater gets a second loader of its own, separate from the mapper's, plus the
            // update use case and the shared HTTP client.
            return new RouterSettingsUpdater(createSupportedUnitRouterSettingsLoader(), createUpdateRouterSettingsUseCase(), (um.c_2) component.httpClientProvider.get());
        }

        private IpSettingsValidator createIpSettingsValidator() {
            // These validators are separate instances from the ones the static IP validator
            // builds.
            return new IpSettingsValidator(createIpAddressValidator(), createNetmaskValidator());
        }

        private WanSettingsPresenter createWanSettingsPresenter() {
            // The WAN presenter reads sync as its PreferenceView and validates static addressing
            // through a StaticIpConfigValidator.
            return new WanSettingsPresenter(DatabaseProviderFactory.provideDatabase(), module.newAppContext(), (PreferenceView) sync.get(), createStaticIpConfigValidator(), component.accountRegionProvider(), component.userSettingsRepository());
        }

        private StaticIpConfigValidator createStaticIpConfigValidator() {
            return new StaticIpConfigValidator(new InputFormatter(), createIpAddressValidator(), createNetmaskValidator());
        }

        /**
         * component and module must be stored before initialize, which reads
         * module.dispatchingInjectorProvider; calling it first would dereference a null module.
         */
        private ActivityComponent(AppComponentImpl component, MainActivitySubcomponentImpl module, InternetSettingsFragment internetSettingsFragment) {
            this.component = component;
            this.module = module;
            initialize(internetSettingsFragment);
        }

    }

    /**
     * Graph for the advanced settings fragment under the main activity. It wraps the fragment once
     * for the navigator and once for the view, and its view model combines a unit state flow over
     * a single router settings loader with a UPnP updater.
     */
    private static final class DialogComponent implements AdvancedSettingsFragmentSubcomponent {

        private qg.f_2 instance;

        /**
         * Navigator provider; both the fragment and the view model cast its value to
         * AccountNavigator.
         */
        private qg.f_2 store;

        /**
         * Read by the view model and cast to SettingsView.
         */
        private qg.f_2 settings;

        private final DialogComponent self = this;

        private final AppComponentImpl component;

        private final MainActivitySubcomponentImpl module;

        @Override
        public void inject(Object instance) {
            inject((AdvancedSettingsFragment) instance);
        }

        public void inject(AdvancedSettingsFragment advancedSettingsFragment) {
            injectAdvancedSettingsFragment(advancedSettingsFragment);
        }

        private ProtectionStatusMapper createProtectionStatusMapper() {
            return new ProtectionStatusMapper(module.newAppContext());
        }

        private AdvancedSettingsViewModel createAdvancedSettingsViewModel() {
            // Each call builds a new mapper, unit state flow and UPnP updater; the view model
            // reads the view and navigator from the wrapped fragment providers.
            return new AdvancedSettingsViewModel(DatabaseProviderFactory.provideDatabase(), (SettingsView) settings.get(), (AccountNavigator) store.get(), createProtectionStatusMapper(), createUnitStateSettingsFlow(), createUpnpEnabledUpdater());
        }

        private UnitStateSettingsFlow createUnitStateSettingsFlow() {
            // The only loader in this graph, so it holds two flow providers and two remote sources
            // in total.
            return new UnitStateSettingsFlow(component.userSettingsRepository(), createSupportedUnitRouterSettingsLoader(), (ScreenController) component.preferencesProvider.get());
        }

        private RouterSettingsRemoteSource createRouterSettingsRemoteSource() {
            return new RouterSettingsRemoteSource((KeyValueApi) component.deviceRepoProvider.get(), module.newSettingsPresenter(), (UrlConfig) component.configProvider.get(), new NetworkMonitor());
        }

        private RouterPowerSource createRouterPowerSource() {
            return new RouterPowerSource((PowerApi) component.powerApiProvider.get(), module.newStateManager(), createRouterSettingsFlowProvider(), createCpeConfigSource(), component.deviceAuthSettings());
        }

        private LocalRouterSettingsSource createLocalRouterSettingsSource() {
            return new LocalRouterSettingsSource(module.newStateManager(), createRouterSettingsFlowProvider(), component.deviceAuthSettings());
        }

        private CpeConfigSource createCpeConfigSource() {
            return new CpeConfigSource(component.dashConfigRepository());
        }

        private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
            return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), module.newLinkManager(), createRouterSettingsRemoteSource());
        }

        private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader() {
            return new SupportedUnitRouterSettingsLoader(component.accountRegionProvider(), (ScreenController) component.preferencesProvider.get(), createRouterPowerSource(), createLocalRouterSettingsSource());
        }

        private void initialize(AdvancedSettingsFragment advancedSettingsFragment) {
            // The inline assignment sets instance before the settings line reads it, so this line
            // must come first.
            store = qg.b_2.b(AdvancedSettingsNavigatorFactory.create(instance = qg.d_2.a(advancedSettingsFragment), module.dispatchingInjectorProvider));
            settings = qg.b_2.b(instance);
        }

        private AdvancedSettingsFragment injectAdvancedSettingsFragment(AdvancedSettingsFragment advancedSettingsFragment) {
            pg.h_2.a(advancedSettingsFragment, module.createAndroidInjector());
            ServerMembers.injectAnalyticsProvider(advancedSettingsFragment, (AnalyticsProvider) component.analyticsProvider.get());
            ServerMembers.injectDatabase(advancedSettingsFragment, DatabaseProviderFactory.provideDatabase());
            // Uses BaseMembers for the navigator and presenter, where the internet settings screen
            // uses MenuMembers.
            BaseMembers.injectNavigator(advancedSettingsFragment, (AccountNavigator) store.get());
            BaseMembers.injectPresenter(advancedSettingsFragment, createAdvancedSettingsViewModel());
            return advancedSettingsFragment;
        }

        private UpnpEnabledUpdater createUpnpEnabledUpdater() {
            // Reads the same dbProvider, cast to UserApi, that the update use case and security
            // code sender use elsewhere.
            return new UpnpEnabledUpdater((UserApi) component.dbProvider.get());
        }

        /**
         * Stores both parents before initialize, which reads module.dispatchingInjectorProvider.
         */
        private DialogComponent(AppComponentImpl component, MainActivitySubcomponentImpl module, AdvancedSettingsFragment advancedSettingsFragment) {
            this.component = component;
            this.module = module;
            initialize(advancedSettingsFragment);
        }

    }

    /**
     * Graph for the retail account settings fragment; its edit profile presenter combines a user
     * mapper, form validation and two user lookups against the application's LookupApi provider.
     */
    private static final class FragmentComponent implements RetailAccountSettingsFragmentSubcomponent {

        private qg.f_2 instance;

        private qg.f_2 store;

        private qg.f_2 settings;

        private final FragmentComponent self = this;

        private final AppComponentImpl component;

        private final MainActivitySubcomponentImpl module;

        @Override
        public void inject(Object instance) {
            inject((RetailAccountSettingsFragment) instance);
        }

        public void inject(RetailAccountSettingsFragment retailAccountSettingsFragment) {
            injectRetailAccountSettingsFragment(retailAccountSettingsFragment);
        }

        private AccountFormValidator createAccountFormValidator() {
            // The email validator builds its own InputFormatter; together with the presenter's and
            // the lookup source's, one presenter graph holds four separate formatters.
            return new AccountFormValidator(new InputFormatter(), new TrimLowercaseNormalizer(), createEmailValidator());
        }

        private EmailValidator createEmailValidator() {
            return new EmailValidator(new InputFormatter());
        }

        private GetUserUseCase createGetUserUseCase() {
            // GetUserUseCase and UserLookupSource both read syncProvider and cast it to LookupApi.
            return new GetUserUseCase((LookupApi) component.syncProvider.get());
        }

        private void initialize(RetailAccountSettingsFragment retailAccountSettingsFragment) {
            // Sets instance inline before the settings line reads it.
            store = qg.b_2.b(RetailAccountNavigatorFactory.create(instance = qg.d_2.a(retailAccountSettingsFragment), module.dispatchingInjectorProvider));
            settings = qg.b_2.b(instance);
        }

        private RetailAccountSettingsFragment injectRetailAccountSettingsFragment(RetailAccountSettingsFragment retailAccountSettingsFragment) {
            pg.h_2.a(retailAccountSettingsFragment, module.createAndroidInjector());
            ServerMembers.injectAnalyticsProvider(retailAccountSettingsFragment, (AnalyticsProvider) component.analyticsProvider.get());
            ServerMembers.injectDatabase(retailAccountSettingsFragment, DatabaseProviderFactory.provideDatabase());
            // Navigator and presenter go through PairMembers; the presenter reads store again for
            // its own navigator.
            PairMembers.injectNavigator(retailAccountSettingsFragment, (RetailAccountNavigator) store.get());
            PairMembers.injectPresenter(retailAccountSettingsFragment, createEditProfilePresenter());
            return retailAccountSettingsFragment;
        }

        private EditProfilePresenter createEditProfilePresenter() {
            // Reads settings as a DetailView; the user mapper and formatter are created directly
            // with new.
            return new EditProfilePresenter(DatabaseProviderFactory.provideDatabase(), module.newAppContext(), (RetailAccountNavigator) store.get(), (DetailView) settings.get(), new UserMapper(), new InputFormatter(), createAccountFormValidator(), createGetUserUseCase(), createUserLookupSource());
        }

        private UserLookupSource createUserLookupSource() {
            return new UserLookupSource(new InputFormatter(), (LookupApi) component.syncProvider.get());
        }

        private FragmentComponent(AppComponentImpl component, MainActivitySubcomponentImpl module, RetailAccountSettingsFragment retailAccountSettingsFragment) {
            this.component = component;
            this.module = module;
            initialize(retailAccountSettingsFragment);
        }

    }

    /**
     * Graph for the Wi-Fi network settings screen. Unlike the fragment graphs it has no view
     * field, its navigator factory also takes the application's wifiNavigatorDependencyProvider,
     * and injection uses ScreenBaseMembers and sets no database.
     */
    private static final class ServiceComponent implements WifiNetworkSettingsScreenSubcomponent {

        private qg.f_2 instance;

        /**
         * Navigator provider, cast to UsersiteNavigator by the screen and by the presenter.
         */
        private qg.f_2 store;

        private final ServiceComponent self = this;

        private final AppComponentImpl component;

        private final MainActivitySubcomponentImpl module;

        @Override
        public void inject(Object instance) {
            inject((WifiNetworkSettingsScreen) instance);
        }

        public void inject(WifiNetworkSettingsScreen wifiNetworkSettingsScreen) {
            injectWifiNetworkSettingsScreen(wifiNetworkSettingsScreen);
        }

        private RouterSettingsRemoteSource createRouterSettingsRemoteSource() {
            return new RouterSettingsRemoteSource((KeyValueApi) component.deviceRepoProvider.get(), module.newSettingsPresenter(), (UrlConfig) component.configProvider.get(), new NetworkMonitor());
        }

        private RouterPowerSource createRouterPowerSource() {
            return new RouterPowerSource((PowerApi) component.powerApiProvider.get(), module.newStateManager(), createRouterSettingsFlowProvider(), createCpeConfigSource(), component.deviceAuthSettings());
        }

        private LocalRouterSettingsSource createLocalRouterSettingsSource() {
            return new LocalRouterSettingsSource(module.newStateManager(), createRouterSettingsFlowProvider(), component.deviceAuthSettings());
        }

        private CpeConfigSource createCpeConfigSource() {
            return new CpeConfigSource(component.dashConfigRepository());
        }

        private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
            return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), module.newLinkManager(), createRouterSettingsRemoteSource());
        }

        private RouterSettingsDiffer createRouterSettingsDiffer() {
            return new RouterSettingsDiffer((um.c_2) component.httpClientProvider.get());
        }

        private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader() {
            return new SupportedUnitRouterSettingsLoader(component.accountRegionProvider(), (ScreenController) component.preferencesProvider.get(), createRouterPowerSource(), createLocalRouterSettingsSource());
        }

        private void initialize(WifiNetworkSettingsScreen wifiNetworkSettingsScreen) {
            // instance is assigned inline and read only by this navigator factory.
            store = qg.b_2.b(WifiNetworkFactory.create(instance = qg.d_2.a(wifiNetworkSettingsScreen), module.dispatchingInjectorProvider, component.wifiNavigatorDependencyProvider));
        }

        private WifiNetworkSettingsScreen injectWifiNetworkSettingsScreen(WifiNetworkSettingsScreen wifiNetworkSettingsScreen) {
            // Sets the Android injector through ScreenBaseMembers, where the fragment graphs call
            // pg.h_2.a.
            ScreenBaseMembers.injectAndroidInjector(wifiNetworkSettingsScreen, module.createAndroidInjector());
            ScreenBaseMembers.injectAnalyticsProvider(wifiNetworkSettingsScreen, (AnalyticsProvider) component.analyticsProvider.get());
            ActivityMembers.injectNavigator(wifiNetworkSettingsScreen, (UsersiteNavigator) store.get());
            ActivityMembers.injectPresenter(wifiNetworkSettingsScreen, createWifiSettingsPresenter());
            return wifiNetworkSettingsScreen;
        }

        private WiFiSettingsLoader createWiFiSettingsLoader() {
            // WiFiSettingsLoader and the Wi-Fi update use case each build their own loader, so
            // reading and updating go through separate router settings graphs.
            return new WiFiSettingsLoader(createSupportedUnitRouterSettingsLoader());
        }

        private UpdateWifiUseCase createUpdateWifiUseCase() {
            return new UpdateWifiUseCase(createWifiSettingsUpdater());
        }

        private NameValidator createNameValidator() {
            return new NameValidator(new InputFormatter());
        }

        private UpdateRouterSettingsUseCase createUpdateRouterSettingsUseCase() {
            return new UpdateRouterSettingsUseCase(createRouterSettingsDiffer(), (UserApi) component.dbProvider.get(), (KeyValueApi) component.deviceRepoProvider.get(), component.dashConfigRepository(), module.newSettingsPresenter(), (UrlConfig) component.configProvider.get(), new NetworkMonitor(), (ScreenController) component.preferencesProvider.get());
        }

        private WifiSettingsUpdater createWifiSettingsUpdater() {
            // The Wi-Fi updater adds component.wifiConnectionHelper() to the dependencies the
            // router settings updater uses.
            return new WifiSettingsUpdater(createSupportedUnitRouterSettingsLoader(), createUpdateRouterSettingsUseCase(), (um.c_2) component.httpClientProvider.get(), component.wifiConnectionHelper());
        }

        private WifiSettingsPresenter createWifiSettingsPresenter() {
            // The band, security, password and SSID use cases take no arguments and are created
            // directly; only the Wi-Fi update use case reaches the router graph.
            return new WifiSettingsPresenter(module.newAppContext(), createWifiSettingsHandler(), createWiFiSettingsLoader(), createUpdateWifiUseCase(), new UpdateBandUseCase(), new UpdateSecurityUseCase(), new UpdatePasswordUseCase(), new UpdateSsidUseCase(), (UsersiteNavigator) store.get());
        }

        private RouterWifiMapper createRouterWifiMapper() {
            // component.createPreferences() is called here and again in createWifiSettingsHandler,
            // so the handler and the mapper each get the result of a separate call.
            return new RouterWifiMapper(component.createPreferences(), createNameValidator(), createPasswordValidator());
        }

        private WifiSettingsHandler createWifiSettingsHandler() {
            // The handler takes preferences plus a mapper that validates network names and
            // passwords.
            return new WifiSettingsHandler(component.createPreferences(), createRouterWifiMapper());
        }

        private PasswordValidator createPasswordValidator() {
            return new PasswordValidator(new InputFormatter());
        }

        private ServiceComponent(AppComponentImpl component, MainActivitySubcomponentImpl module, WifiNetworkSettingsScreen wifiNetworkSettingsScreen) {
            this.component = component;
            this.module = module;
            initialize(wifiNetworkSettingsScreen);
        }

    }

    /**
     * Graph for the PIN code fragment; its presenter gets a usersite mapper, a state manager from
     * the parent and a sender for security codes.
     */
    private static final class ProviderComponent implements PinCodeFragmentSubcomponent {

        private qg.f_2 instance;

        private qg.f_2 store;

        private qg.f_2 settings;

        private final ProviderComponent self = this;

        private final AppComponentImpl component;

        private final MainActivitySubcomponentImpl module;

        @Override
        public void inject(Object instance) {
            inject((PinCodeFragment) instance);
        }

        public void inject(PinCodeFragment pinCodeFragment) {
            injectPinCodeFragment(pinCodeFragment);
        }

        private void initialize(PinCodeFragment pinCodeFragment) {
            // Sets instance inline before settings reads it.
            store = qg.b_2.b(PinCodeNavigatorFactory.create(instance = qg.d_2.a(pinCodeFragment), module.dispatchingInjectorProvider));
            settings = qg.b_2.b(instance);
        }

        private PinCodeFragment injectPinCodeFragment(PinCodeFragment pinCodeFragment) {
            pg.h_2.a(pinCodeFragment, module.createAndroidInjector());
            ServerMembers.injectAnalyticsProvider(pinCodeFragment, (AnalyticsProvider) component.analyticsProvider.get());
            ServerMembers.injectDatabase(pinCodeFragment, DatabaseProviderFactory.provideDatabase());
            PinCodeMembers.injectNavigator(pinCodeFragment, (PinCodeNavigator) store.get());
            PinCodeMembers.injectPresenter(pinCodeFragment, createUsersitePinPresenter());
            return pinCodeFragment;
        }

        private UsersitePinPresenter createUsersitePinPresenter() {
            // Reads settings as a PagerView and makes one more newStateManager call on the parent.
            return new UsersitePinPresenter(DatabaseProviderFactory.provideDatabase(), module.newAppContext(), (PinCodeNavigator) store.get(), (PagerView) settings.get(), new UsersiteMapper(), module.newStateManager(), createSecurityCodeSender());
        }

        private SecurityCodeSender createSecurityCodeSender() {
            // Uses the dbProvider value cast to UserApi.
            return new SecurityCodeSender((UserApi) component.dbProvider.get());
        }

        private ProviderComponent(AppComponentImpl component, MainActivitySubcomponentImpl module, PinCodeFragment pinCodeFragment) {
            this.component = component;
            this.module = module;
            initialize(pinCodeFragment);
        }

    }

    /**
     * Graph for the station info fragment; its view model combines a router info mapper with
     * router unit flows over one router settings loader.
     */
    private static final class WorkerComponent implements StationInfoSettingsFragmentSubcomponent {

        private qg.f_2 instance;

        private qg.f_2 store;

        private qg.f_2 settings;

        private final WorkerComponent self = this;

        private final AppComponentImpl component;

        private final MainActivitySubcomponentImpl module;

        @Override
        public void inject(Object instance) {
            inject((StationInfoSettingsFragment) instance);
        }

        public void inject(StationInfoSettingsFragment stationInfoSettingsFragment) {
            injectStationInfoSettingsFragment(stationInfoSettingsFragment);
        }

        private RouterSettingsRemoteSource createRouterSettingsRemoteSource() {
            return new RouterSettingsRemoteSource((KeyValueApi) component.deviceRepoProvider.get(), module.newSettingsPresenter(), (UrlConfig) component.configProvider.get(), new NetworkMonitor());
        }

        private RouterPowerSource createRouterPowerSource() {
            return new RouterPowerSource((PowerApi) component.powerApiProvider.get(), module.newStateManager(), createRouterSettingsFlowProvider(), createCpeConfigSource(), component.deviceAuthSettings());
        }

        private LocalRouterSettingsSource createLocalRouterSettingsSource() {
            return new LocalRouterSettingsSource(module.newStateManager(), createRouterSettingsFlowProvider(), component.deviceAuthSettings());
        }

        private CpeConfigSource createCpeConfigSource() {
            return new CpeConfigSource(component.dashConfigRepository());
        }

        private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
            return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), module.newLinkManager(), createRouterSettingsRemoteSource());
        }

        private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader() {
            return new SupportedUnitRouterSettingsLoader(component.accountRegionProvider(), (ScreenController) component.preferencesProvider.get(), createRouterPowerSource(), createLocalRouterSettingsSource());
        }

        private RouterUnitFlows createRouterUnitFlows() {
            // The only loader in this graph; its flows also read the preferences provider
            // directly.
            return new RouterUnitFlows(createSupportedUnitRouterSettingsLoader(), (ScreenController) component.preferencesProvider.get());
        }

        private void initialize(StationInfoSettingsFragment stationInfoSettingsFragment) {
            // Sets instance inline before settings reads it.
            store = qg.b_2.b(StationInfoFactory.create(instance = qg.d_2.a(stationInfoSettingsFragment), module.dispatchingInjectorProvider));
            settings = qg.b_2.b(instance);
        }

        private StationInfoSettingsFragment injectStationInfoSettingsFragment(StationInfoSettingsFragment stationInfoSettingsFragment) {
            pg.h_2.a(stationInfoSettingsFragment, module.createAndroidInjector());
            ServerMembers.injectAnalyticsProvider(stationInfoSettingsFragment, (AnalyticsProvider) component.analyticsProvider.get());
            ServerMembers.injectDatabase(stationInfoSettingsFragment, DatabaseProviderFactory.provideDatabase());
            // Uses DrawerMembers; the navigator is cast to DrawerNavigator.
            DrawerMembers.injectNavigator(stationInfoSettingsFragment, (DrawerNavigator) store.get());
            DrawerMembers.injectPresenter(stationInfoSettingsFragment, createUnitInfoViewModel());
            return stationInfoSettingsFragment;
        }

        private MacAddressFormatter createMacAddressFormatter() {
            // The MAC formatter gets a new MacAddressValidator built with no arguments.
            return new MacAddressFormatter(new MacAddressValidator());
        }

        private RouterInfoMapper createRouterInfoMapper() {
            return new RouterInfoMapper(module.newAppContext(), createMacAddressFormatter());
        }

        private UnitInfoViewModel createUnitInfoViewModel() {
            // Reads settings as a NoticeView.
            return new UnitInfoViewModel(DatabaseProviderFactory.provideDatabase(), module.newAppContext(), (NoticeView) settings.get(), createRouterInfoMapper(), createRouterUnitFlows());
        }

        private WorkerComponent(AppComponentImpl component, MainActivitySubcomponentImpl module, StationInfoSettingsFragment stationInfoSettingsFragment) {
            this.component = component;
            this.module = module;
            initialize(stationInfoSettingsFragment);
        }

    }

    /**
     * Graph for the app info fragment; it has no router graph, and its presenter reads the
     * application's AppInfo provider and the wrapped fragment as a LoadingView.
     */
    private static final class ReceiverComponent implements AppInfoSettingsFragmentSubcomponent {

        private qg.f_2 instance;

        private qg.f_2 store;

        private qg.f_2 settings;

        private final ReceiverComponent self = this;

        private final AppComponentImpl component;

        private final MainActivitySubcomponentImpl module;

        @Override
        public void inject(Object instance) {
            inject((AppInfoSettingsFragment) instance);
        }

        public void inject(AppInfoSettingsFragment appInfoSettingsFragment) {
            injectAppInfoSettingsFragment(appInfoSettingsFragment);
        }

        private AboutPresenter createAboutPresenter() {
            return new AboutPresenter(DatabaseProviderFactory.provideDatabase(), (AppInfo) component.appInfoProvider.get(), (LoadingView) settings.get());
        }

        private void initialize(AppInfoSettingsFragment appInfoSettingsFragment) {
            // Assigned on its own line before both following lines, because the navigator factory
            // and the settings provider both read this field.
            instance = qg.d_2.a(appInfoSettingsFragment);
            // The only navigator factory here that also takes a session provider from the parent,
            // passed before the wrapped fragment.
            store = qg.b_2.b(ServiceFactory.create(module.sessionProvider, instance, module.dispatchingInjectorProvider));
            settings = qg.b_2.b(instance);
        }

        private AppInfoSettingsFragment injectAppInfoSettingsFragment(AppInfoSettingsFragment appInfoSettingsFragment) {
            pg.h_2.a(appInfoSettingsFragment, module.createAndroidInjector());
            ServerMembers.injectAnalyticsProvider(appInfoSettingsFragment, (AnalyticsProvider) component.analyticsProvider.get());
            ServerMembers.injectDatabase(appInfoSettingsFragment, DatabaseProviderFactory.provideDatabase());
            // Uses NavMembers; the navigator is cast to MainNavigator.
            NavMembers.injectNavigator(appInfoSettingsFragment, (MainNavigator) store.get());
            NavMembers.injectPresenter(appInfoSettingsFragment, createAboutPresenter());
            return appInfoSettingsFragment;
        }

        /**
         * Stores both parents before initialize, which reads module.sessionProvider and
         * module.dispatchingInjectorProvider.
         */
        private ReceiverComponent(AppComponentImpl component, MainActivitySubcomponentImpl module, AppInfoSettingsFragment appInfoSettingsFragment) {
            this.component = component;
            this.module = module;
            initialize(appInfoSettingsFragment);
        }

    }

}
